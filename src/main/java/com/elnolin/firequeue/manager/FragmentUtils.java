/*
 * Static helpers that add, show or replace a fragment in an activity's container view, each
 * through one FragmentTransaction. Each helper wraps its work in a try block whose catch does
 * nothing, so a failing transaction leaves the screen as it was and the caller is not told. Only
 * replaceFragmentToActivity puts its change on the back stack.
 */
package com.elnolin.firequeue.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.internal.$Gson$Preconditions;
import com.elnolin.firequeue.R;

public class FragmentUtils {
    public static void showFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);

            // Adding a fragment that is already added throws, so an existing instance is only
            // shown again.
            if (!fragment.isAdded()) {
                transaction.add(frameId, fragment);
            }

            transaction.show(fragment);
            // Plain commit throws IllegalStateException once the activity state is saved and the
            // empty catch absorbs it; the other helpers use commitAllowingStateLoss instead.
            transaction.commit();
        } catch (Exception e) {
        }
    }

    public static void addFragmentNoAnimToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        try {
            fragmentManager.beginTransaction().add(frameId, fragment).show(fragment).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public static void showFragmentNoAnimToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        try {
            // Expects the fragment to be added already, for example by
            // addFragmentNoAnimToActivity.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public static void replaceFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
            transaction.replace(frameId, fragment);
            // Keeping the replace on the back stack lets Back undo it, playing the second pair of
            // animations.
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public static void replaceFragmentToActivityNoBackStack(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        try {
            // A null manager or fragment throws here and the empty catch swallows it, so nothing
            // is committed.
            $Gson$Preconditions.checkNotNull(fragmentManager);
            $Gson$Preconditions.checkNotNull(fragment);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
            transaction.replace(frameId, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
