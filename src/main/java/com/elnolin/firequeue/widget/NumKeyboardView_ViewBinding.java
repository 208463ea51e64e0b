/*
 * Connects a NumKeyboardView to the twelve keys inside it. For each key, the constructor finds it
 * by id, stores it in the keyboard's matching field, keeps its own reference, and attaches a click
 * listener that passes the tapped view to onNumberBtnClick. ButterKnife.bind on the keyboard
 * reaches this class by its name and returns it as an Unbinder. unbind undoes all of this once: it
 * nulls the keyboard's fields and detaches every listener, and calling it a second time throws.
 */
package com.elnolin.firequeue.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;

public class NumKeyboardView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null also marks a binding that has already been
   * released.
   */
  private NumKeyboardView target;

  /**
   * Each of these twelve fields holds the same object as the keyboard's matching field. They let
   * unbind detach listeners after the keyboard's own fields have been nulled.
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
   * The keyboard inflates its layout into itself, so it is both the object whose fields get filled
   * and the root searched for ids.
   */
  public NumKeyboardView_ViewBinding(NumKeyboardView target) {
    this(target, target);
  }

  public NumKeyboardView_ViewBinding(final NumKeyboardView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_one is not under source, and castView throws if it is not a
    // Button. The description string names the field and method in that error. The layout
    // therefore needs all twelve ids with the declared widget types, or construction stops at the
    // first one that fails.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onNumberBtnClick'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", Button.class);
    btnOneView = view;
    // ButterKnife's debouncing listener drops further taps, on any debounced view, until the main
    // thread has run the re-enable it posts after each tap. A fast double tap therefore reports
    // one key press, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view itself, so onNumberBtnClick tells the keys apart by view id.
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
    // The clear key, like backspace below, is cast to ImageButton rather than Button. The keyboard
    // handles both by id before its Button cast.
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
    NumKeyboardView target = this.target;
    // The null check runs before anything is cleared, so a repeated unbind fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer holds the keyboard, and so any later call hits
    // the check above.
    this.target = null;

    // From here on, the keyboard's key fields read null, and code that uses them after unbinding
    // must expect that.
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

    // Detaching the listener stops taps on a still-visible key from calling into the keyboard
    // before the reference is dropped. These calls assume the constructor finished, so every
    // stored key is non-null.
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
