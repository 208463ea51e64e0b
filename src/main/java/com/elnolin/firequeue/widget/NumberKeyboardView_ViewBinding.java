/*
 * Binds a NumberKeyboardView to the twelve keys in its layout and undoes that binding on request.
 * The constructor looks each key up by id, type-checks it into the keyboard's field, records it
 * locally, and attaches a listener that forwards taps to onNumberBtnClick. ButterKnife.bind in the
 * keyboard constructor reaches this class by name. unbind is valid once: it nulls the keyboard's
 * fields, removes each listener using the local references, and throws if it is called again.
 */
package com.elnolin.firequeue.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;

public class NumberKeyboardView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind relies on its null value to detect a second
   * call.
   */
  private NumberKeyboardView target;

  /**
   * These twelve fields mirror the keyboard's key fields. They remain usable in unbind after the
   * keyboard's fields are set to null, which is why the listeners can still be removed there.
   */
  private View btnOneView;
  private View btnTwoView;
  private View btnThreeView;
  private View btnFourView;
  private View btnFiveView;
  private View btnSixView;
  private View btnSevenView;
  private View btnEightView;
  private View btnNineView;
  private View btnClearView;
  private View btnZeroView;
  private View btnBackSpaceView;

  /**
   * Since the keyboard inflated its layout into itself, the keyboard also serves as the root
   * searched for views.
   */
  public NumberKeyboardView_ViewBinding(NumberKeyboardView target) {
    this(target, target);
  }

  public NumberKeyboardView_ViewBinding(final NumberKeyboardView target, View source) {
    this.target = target;

    View view;
    // Throws if btn_one is absent from source. castView then throws if the view is not a Button,
    // and the quoted description names the field and method in that error. Every key id must exist
    // in the layout with its declared type.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onNumberBtnClick'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", Button.class);
    btnOneView = view;
    // ButterKnife's debounce blocks any further debounced tap until the main thread runs the
    // re-enable posted after the current one. Two taps in quick succession yield a single
    // callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed along unchanged, and onNumberBtnClick dispatches on its id.
        target.onNumberBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onNumberBtnClick'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", Button.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'onNumberBtnClick'");
    target.btnThree = Utils.castView(view, R.id.btn_three, "field 'btnThree'", Button.class);
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "field 'btnFour' and method 'onNumberBtnClick'");
    target.btnFour = Utils.castView(view, R.id.btn_four, "field 'btnFour'", Button.class);
    btnFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_five, "field 'btnFive' and method 'onNumberBtnClick'");
    target.btnFive = Utils.castView(view, R.id.btn_five, "field 'btnFive'", Button.class);
    btnFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_six, "field 'btnSix' and method 'onNumberBtnClick'");
    target.btnSix = Utils.castView(view, R.id.btn_six, "field 'btnSix'", Button.class);
    btnSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_seven, "field 'btnSeven' and method 'onNumberBtnClick'");
    target.btnSeven = Utils.castView(view, R.id.btn_seven, "field 'btnSeven'", Button.class);
    btnSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eight, "field 'btnEight' and method 'onNumberBtnClick'");
    target.btnEight = Utils.castView(view, R.id.btn_eight, "field 'btnEight'", Button.class);
    btnEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nine, "field 'btnNine' and method 'onNumberBtnClick'");
    target.btnNine = Utils.castView(view, R.id.btn_nine, "field 'btnNine'", Button.class);
    btnNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberBtnClick(clicked);
      }
    });
    // The clear and backspace keys are bound as ImageButton. They never reach the Button cast in
    // onNumberBtnClick, because that method handles them by id first.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onNumberBtnClick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", ImageButton.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zero, "field 'btnZero' and method 'onNumberBtnClick'");
    target.btnZero = Utils.castView(view, R.id.btn_zero, "field 'btnZero'", Button.class);
    btnZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_space, "field 'btnBackSpace' and method 'onNumberBtnClick'");
    target.btnBackSpace = Utils.castView(view, R.id.btn_back_space, "field 'btnBackSpace'", ImageButton.class);
    btnBackSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNumberBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NumberKeyboardView target = this.target;
    // This guard comes before any clearing, so a second unbind throws and leaves nothing half
    // done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, releasing the keyboard from this binding and arming the check above.
    this.target = null;

    // After this, each key field on the keyboard is null, and code that runs after unbinding must
    // not read them.
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;
    target.btnFive = null;
    target.btnSix = null;
    target.btnSeven = null;
    target.btnEight = null;
    target.btnNine = null;
    target.btnClear = null;
    target.btnZero = null;
    target.btnBackSpace = null;

    // Removing each listener keeps taps on a key that is still on screen from reaching the
    // keyboard after unbind. The local reference is then dropped. These calls need the constructor
    // to have set every field.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;
    btnFourView.setOnClickListener(null);
    btnFourView = null;
    btnFiveView.setOnClickListener(null);
    btnFiveView = null;
    btnSixView.setOnClickListener(null);
    btnSixView = null;
    btnSevenView.setOnClickListener(null);
    btnSevenView = null;
    btnEightView.setOnClickListener(null);
    btnEightView = null;
    btnNineView.setOnClickListener(null);
    btnNineView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnZeroView.setOnClickListener(null);
    btnZeroView = null;
    btnBackSpaceView.setOnClickListener(null);
    btnBackSpaceView = null;
  }
}
