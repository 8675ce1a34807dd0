/*
 * Wraps FragmentTransaction calls that show BaseFragment screens. Every added or replaced fragment
 * is tagged with its getClassName(), and back-stack entries use the same name, which lets
 * removeFragment pop by tag. All commits use commitAllowingStateLoss. Add and replace failures are
 * caught as IllegalStateException and only logged, so callers get no error signal.
 */
package com.lorvario.router.fragment;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvario.router.R;
import com.lorvario.router.base.BaseFragment;
import com.galbetra.android.lib.util.LogUtils;

/**
 * Fragment 导航器
 */
public class FragmentNavigator {

    /**
     * When lastFragment is given, containerViewId is ignored. The new fragment goes into
     * lastFragment's container (its getId()), and lastFragment is only hidden, so it stays
     * attached and keeps its state.
     */
    public static void addFragment(@IdRes int containerViewId, FragmentManager fragmentManager, @NonNull BaseFragment fragment,
                                   BaseFragment lastFragment, boolean isAnim, boolean needAddToBackStack) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (isAnim) {
                // The same in/out pair is used for enter and exit and again for the pop
                // animations, so going back plays the same motion.
                fragmentTransaction.setCustomAnimations(R.anim.common_anim_fragment_in, R.anim.common_anim_fragment_out,
                        R.anim.common_anim_fragment_in, R.anim.common_anim_fragment_out);
            }
            if (lastFragment != null) {
                fragmentTransaction.hide(lastFragment);
                // The entry is named with the same class name used as the tag, which lets
                // removeFragment pop it later by tag.
                if (needAddToBackStack) fragmentTransaction.addToBackStack(fragment.getClassName());
                fragmentTransaction.add(lastFragment.getId(), fragment, fragment.getClassName());
            } else {
                fragmentTransaction.add(containerViewId, fragment, fragment.getClassName());
            }
            // Allowing state loss avoids the exception after onSaveInstanceState. The cost is that
            // this transaction may be missing after the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtils.d("error when add fragment", e.getMessage());
        }

    }

    /**
     * With a previous fragment, the back-stack entry is always recorded. With no previous
     * fragment, the new one is added to the activity's content view and no entry is recorded.
     */
    public static void addFragmentWithAnim(FragmentManager fragmentManager, @NonNull BaseFragment fragment,
                                   BaseFragment lastFragment, boolean isAnim) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (isAnim) {
                fragmentTransaction.setCustomAnimations(R.anim.common_anim_fragment_in, R.anim.common_anim_fragment_out,
                        R.anim.common_anim_fragment_in, R.anim.common_anim_fragment_out);
            }
            if (lastFragment != null) {
                fragmentTransaction.hide(lastFragment);
                fragmentTransaction.addToBackStack(fragment.getClassName());
                fragmentTransaction.add(lastFragment.getId(), fragment, fragment.getClassName());
            } else {
                fragmentTransaction.add(android.R.id.content, fragment, fragment.getClassName());

            }
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtils.d("error when add fragment", e.getMessage());
        }

    }

    public static void addFragmentToRoot(FragmentManager fragmentManager, @NonNull BaseFragment fragment, boolean isAnim) {
        // Passing no previous fragment makes this a root add into android.R.id.content, with
        // nothing on the back stack.
        addFragmentWithAnim(fragmentManager, fragment, null, isAnim);
    }


    /**
     * Removal has two stages. First the back stack is popped through the entry named by the
     * fragment's tag. Then the fragment is removed explicitly and pending work is flushed. A
     * second remove catches any other fragment still registered under that tag. A null manager is
     * ignored.
     */
    public static void removeFragment(FragmentManager fm, Fragment fragment) {
        if (fm == null) return;
        String fragmentTag = fragment.getTag();
        try {
            if (fm.findFragmentByTag(fragmentTag) != null) {
                // POP_BACK_STACK_INCLUSIVE also pops the named entry itself. The pop is queued
                // asynchronously and runs with the transactions flushed below.
                fm.popBackStack(fragmentTag, fm.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
            // Running pending work synchronously makes the next findFragmentByTag see the state
            // after the pop and remove.
            fm.executePendingTransactions();
            Fragment findFragment = fm.findFragmentByTag(fragmentTag);
            if (findFragment != null) {
                ft = fm.beginTransaction();
                ft.remove(findFragment);
                ft.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("error when remove fragment", e.getMessage());
        }
    }


    /**
     * replace removes every fragment in lastFragment's container, not only lastFragment. No
     * back-stack entry is added, so Back will not return to it. With no previous fragment this
     * falls back to a plain add into containerViewId.
     */
    public static void replaceFragment(@IdRes int containerViewId, FragmentManager fragmentManager, @NonNull BaseFragment fragment, BaseFragment lastFragment) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (lastFragment != null) {
                fragmentTransaction.replace(lastFragment.getId(), fragment, fragment.getClassName());
            } else {
                fragmentTransaction.add(containerViewId, fragment, fragment.getClassName());
            }
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtils.d("error when replace fragment", e.getMessage());
        }

    }

    /**
     * Same as replaceFragment, but android.R.id.content is the fallback container.
     */
    public static void replaceFragmentInRoot(FragmentManager fragmentManager, @NonNull BaseFragment fragment, BaseFragment lastFragment) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (lastFragment != null) {
                fragmentTransaction.replace(lastFragment.getId(), fragment, fragment.getClassName());
            } else {
                fragmentTransaction.add(android.R.id.content, fragment, fragment.getClassName());
            }
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogUtils.d("error when replace fragment", e.getMessage());
        }

    }
}
