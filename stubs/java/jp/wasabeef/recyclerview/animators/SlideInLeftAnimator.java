/*
 * Stand-in for jp.wasabeef.recyclerview.animators.SlideInLeftAnimator, whose served build fails on
 * the support RecyclerView 28: added items slide in from the left and removed ones slide out to
 * it; moves and changes run as in DefaultItemAnimator.
 */
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SlideInLeftAnimator extends DefaultItemAnimator {

    private int running;

    /**
     * The library's animators queue each add and remove, return true and start them in
     * runPendingAnimations; this stub starts the slide at once and returns false.
     */
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationX(-holder.itemView.getWidth());
        dispatchAddStarting(holder);
        slide(holder, 0, getAddDuration(), true);
        return false;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveStarting(holder);
        slide(holder, -holder.itemView.getWidth(), getRemoveDuration(), false);
        return false;
    }

    private void slide(final RecyclerView.ViewHolder holder, float toX, long duration, final boolean add) {
        final View view = holder.itemView;
        running++;
        view.animate().translationX(toX).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                view.setTranslationX(0);
                running--;
                if (add) {
                    dispatchAddFinished(holder);
                } else {
                    dispatchRemoveFinished(holder);
                }
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        }).start();
    }

    @Override
    public boolean isRunning() {
        return running > 0 || super.isRunning();
    }
}
