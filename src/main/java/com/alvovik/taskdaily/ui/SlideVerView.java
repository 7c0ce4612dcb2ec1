/*
 * Implements a vertical slide-to-lock control: an inflated layout holds an image block that the
 * user drags up or down. The touch listener moves the block directly with layout() while its top
 * stays strictly between 3dp and 100dp. On release it compares the total drag against a 50dp
 * threshold. A long enough drag animates the block to a 3dp top, sets isLock and fires
 * OnLockListener.onLock; a shorter one animates it back to a 100dp top and clears isLock. While
 * locked, the block refuses new gestures.
 */
package com.alvovik.taskdaily.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.utils.DensityUtil;

public class SlideVerView extends RelativeLayout {

    /**
     * Callback fired when the lock animation ends; it is registered through setListener and may be
     * null, in which case locking still happens silently.
     */
    public interface OnLockListener {
        void onLock();
    }

    /**
     * Raw screen Y of the last accepted touch point; each move is measured from it, and a move
     * rejected by the range check does not advance it.
     */
    int lastY = 0;

    /**
     * Raw screen Y where the current gesture went down; on release it gives the total drag
     * distance, independent of rejected moves.
     */
    int lastDownY = 0;

    int slideSize = 0;

    /**
     * Smallest allowed top of the block while dragging (3dp in pixels); the top must stay strictly
     * above this value.
     */
    int padPx = 0;

    /**
     * Minimum total drag in pixels (50dp) that triggers locking on release.
     */
    int depSize = 0;

    private ImageView imageView;

    private OnLockListener listener;

    /**
     * Set only when the lock animation ends and cleared only when the return animation ends; while
     * true, ACTION_DOWN is refused.
     */
    boolean isLock = false;

    public SlideVerView(Context context) {
        this(context, null);
    }

    public SlideVerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideVerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before findViewById, or the block would not exist yet; the dp sizes
        // are converted once here for the current density.
        inflate(context, R.layout.view_ver_slide, this);
        padPx = DensityUtil.dp2px(getContext(), 3);
        depSize = DensityUtil.dp2px(getContext(), 50);
        imageView = findViewById(R.id.iv_block);
        initView();
    }

    /**
     * 设置滑动监听
     * @param listener Interface
     */
    public void setListener(OnLockListener listener) {
        this.listener = listener;
    }

    /**
     * 设置动画
     */
    private void initView() {
        imageView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning false on DOWN means the view receives no MOVE or UP for this
                        // gesture, so a locked block cannot be dragged.
                        if (isLock) {
                            return false;
                        }
                        lastDownY = lastY = (int) e.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int top = v.getTop();
                        // Example: top 60px and the finger goes from rawY 500 to 480, so slideSize
                        // is -20 and newTop is 40; the block moves only if 40 is above padPx and
                        // below 100dp in pixels.
                        slideSize = (int) e.getRawY() - lastY;
                        int newTop = top + slideSize;
                        if (newTop > padPx && newTop < DensityUtil.dp2px(getContext(), 100)){
                            // Top and bottom shift by the same delta, so the block keeps its
                            // height while dragged.
                            v.layout(v.getLeft(), newTop, v.getRight(), v.getBottom() + slideSize);
                            lastY = (int) e.getRawY();
                        } else {
                            // An out-of-range move is still consumed, but the block stays put and
                            // lastY is kept.
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Example at density 3: depSize is 150px; a gesture from rawY 900 to 700
                        // gives -200, and 200 > 150 locks. Ending at 820 gives -80 and springs
                        // back. The absolute value means a downward drag of the same size also
                        // locks.
                        int relSize = (int) e.getRawY() - lastDownY;
                        if (Math.abs(relSize) > depSize) {
                            ValueAnimator animator = ValueAnimator.ofInt(v.getTop(), DensityUtil.dp2px(getContext(), 3));
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    // During the animation the block's height is fixed at 77dp
                                    // below the animated top.
                                    v.layout(v.getLeft(), (Integer) animation.getAnimatedValue(), v.getRight(), (Integer) animation.getAnimatedValue() + DensityUtil.dp2px(getContext(), 77));
                                }
                            });
                            animator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The lock state changes only after the 200ms animation
                                    // completes, so a touch that starts during it is still
                                    // accepted.
                                    isLock = true;
                                    if (listener != null) {
                                        listener.onLock();
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            animator.setDuration(200);
                            animator.start();
                        } else {
                            ValueAnimator animator = ValueAnimator.ofInt(v.getTop(), DensityUtil.dp2px(getContext(), 100));
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    v.layout(v.getLeft(), (Integer) animation.getAnimatedValue(), v.getRight(), (Integer) animation.getAnimatedValue() + DensityUtil.dp2px(getContext(), 77));
                                }
                            });
                            animator.setDuration(200);
                            animator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Unlocking also waits for the return animation to finish.
                                    isLock = false;
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            animator.start();
                        }
                        break;
                }
                // Consuming the events keeps MOVE and UP arriving after an accepted DOWN.
                return true;
            }

        });
    }

    private void startSlide(boolean isLock) {

    }
}
