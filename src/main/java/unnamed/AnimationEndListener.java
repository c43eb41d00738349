/*
 * Turns animator start and end callbacks into state changes on a shared ViewAnimator, and runs
 * that animator's pending action when an animation ends. On start, every kind sets state 3. On
 * end, kind 0 sets state 1 and any other kind sets state 2. After setting the end state, a flagged
 * pending action is posted to the target and the flag is cleared.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    /**
     * Picks the end state: 0 gives state 1, and any other value gives state 2.
     */
    public final int kind;
    public final ViewAnimator viewAnimator;
    public final AnimatedTarget animatedTarget;

    public AnimationEndListener(ViewAnimator viewAnimator, AnimatedTarget animatedTarget, int kind) {
        this.kind = kind;
        this.viewAnimator = viewAnimator;
        this.animatedTarget = animatedTarget;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        AnimatedTarget animatedTarget = this.animatedTarget;
        ViewAnimator viewAnimator = this.viewAnimator;
        switch (kind) {
            case 0:
                viewAnimator.setState(1);
                // The flag is cleared after posting so that a later end callback does not post the
                // same action again; the pendingAction field itself is left as it is.
                if (viewAnimator.hasPendingAction) {
                    animatedTarget.post(viewAnimator.pendingAction);
                    viewAnimator.hasPendingAction = false;
                }
                break;
            case 1:
                viewAnimator.setState(2);
                if (viewAnimator.hasPendingAction) {
                    animatedTarget.post(viewAnimator.pendingAction);
                    viewAnimator.hasPendingAction = false;
                }
                break;
            default:
                viewAnimator.setState(2);
                if (viewAnimator.hasPendingAction) {
                    animatedTarget.post(viewAnimator.pendingAction);
                    viewAnimator.hasPendingAction = false;
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int kind = this.kind;
        ViewAnimator viewAnimator = this.viewAnimator;
        switch (kind) {
            case 0:
                // Every kind marks the animator with state 3 at start, before onAnimationEnd
                // replaces it with the end state.
                viewAnimator.setState(3);
                return;
            case 1:
                viewAnimator.setState(3);
                return;
            default:
                viewAnimator.setState(3);
                return;
        }
    }
}
