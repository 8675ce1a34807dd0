/*
 * A vertical layout whose first child, the header, is hidden by a negative top margin equal to its
 * height; dragging down reveals it and dragging up hides it again. onInterceptTouchEvent takes
 * over a vertical drag once it passes the slop in the direction that would change state, and
 * onTouchEvent then moves the header by a damped offset. On release, settle either records a full
 * open or close or animates to the nearer end. The header height comes from measureHeader, and the
 * PullListener both gates dragging and hears the offset and the final state.
 */
package com.common.base.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.common.base.util.callback.Task;

import static java.lang.Math.abs;
import static java.lang.Math.pow;

/**
 * 自定义布局, 隐藏一块内容, 需要时下拉显示, 不需要再上推隐藏
 */
public class PullShowLayout extends LinearLayout {

    private PullListener pullListener;
    private View headerView;

    /**
     * True when the header's top margin is 0 and false when it is minus headerHeight; animateTo
     * sets it when an animation starts, not when it ends.
     */
    private boolean expanded;

    /**
     * Set while an animation runs and cleared by dispatchState once the animation's duration has
     * passed; meanwhile both touch handlers swallow every event.
     */
    private boolean animating;
    private boolean dragging;

    private boolean intercepted;

    /**
     * Zero until measureHeader has read the header, and reset by removeHeader; canPull refuses
     * while it is 0.
     */
    private int headerHeight;

    private final int slop = 10;

    private float touchStartY;


    public PullShowLayout(Context context) {
        this(context, null);
    }

    public PullShowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullShowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        expanded = false;
        animating = false;
        setupOrientation();
    }

    private void moveHeader(int distance){
        // Damps the drag by raising it to the 0.9 power, then removes the slop already travelled.
        // Example: a 100 px pull gives 63 - 10 = 53 and a -100 px pull gives -53; for a collapsed
        // 200 px header the margin becomes 53 - 200 = -147, kept within -200..0.
        int move = (int)pow(abs(distance), .9);
        if(distance>0){
            move -= slop;
        }else{
            move = -move + slop;
        }
        if(pullListener!=null){
            // The listener gets the damped offset before the clamp, so the value it sees can
            // exceed the header height.
            pullListener.onPullOffset(move);
        }
        move = move + (expanded?0:-headerHeight);
        if(move>0){
            move = 0;
        }else if(move<-headerHeight){
            move = -headerHeight;
        }
        ((LayoutParams)headerView.getLayoutParams()).topMargin = move;
        headerView.requestLayout();
    }

    /**
     * 手指离开时的操作:<br/>
     * 展示时, 上推X到头部的1/4, 收起<br/>
     * 收起时, 下拉X到头部的1/2, 展示<br/>
     */
    private void settle(){
        int topMargin = ((LayoutParams)headerView.getLayoutParams()).topMargin;
        if(topMargin==0){
            expanded = true;
            if(pullListener!=null){
                pullListener.show();
            }
        }else if(topMargin==-headerHeight){
            expanded = false;
            if(pullListener!=null){
                pullListener.hide();
            }
        }else{
            // A partial position goes to an end by the thresholds above. With a 200 px header: if
            // it is expanded and at margin -60, then 60*4 >= 200, so it collapses; if it is
            // collapsed and at margin -80, then 80*2 < 200, so it expands.
            animateTo(!(expanded?
                    abs(topMargin)*4>=abs(headerHeight):
                    abs(topMargin)*2>=abs(headerHeight)));
        }
    }

    private void animateTo(boolean expand){
        expanded = expand;
        int currentMargin = ((LayoutParams)headerView.getLayoutParams()).topMargin;
        int targetMargin = expanded? 0: -headerHeight;
        ValueAnimator animator = ValueAnimator.ofInt(currentMargin, targetMargin);
        // About 1.5 ms per pixel, e.g. 300 ms to travel a 200 px header.
        animator.setDuration((long) (abs(targetMargin - currentMargin) * 1.5));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int margin = (int) animation.getAnimatedValue();
                ((LayoutParams)headerView.getLayoutParams()).topMargin = margin;
                headerView.requestLayout();
            }
        });
        // The listener is told after the animation's duration, through a Handler on the calling
        // thread rather than an animator end callback.
        new Handler().postDelayed(()->{
            dispatchState(expand);
        }, animator.getDuration());
        animator.start();
        animating = true;
    }

    private void setupOrientation(){
        setOrientation(VERTICAL);

    }

    private boolean canPull(){
        return pullListener!=null && pullListener.canPull() && headerHeight>0;
    }

    private void dispatchState(boolean expand){
        animating=false;
        if(pullListener!=null){
            if(expand){
                pullListener.show();
            }else{
                pullListener.hide();
            }
        }
    }

    public void collapse(){
        if(!expanded){
            return;
        }
        animateTo(false);
    }

    public boolean isIntercepted(){
        return intercepted;
    }

    public boolean isExpanded(){
        return expanded;
    }

    public void measureHeader(Task task){
        // The header is first laid out at its natural height. The pre-draw callback then reads
        // that height, fixes it, hides or shows the header by its top margin, and runs task.
        LayoutParams headerParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(headerParam);
        headerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                headerView.getViewTreeObserver().removeOnPreDrawListener(this);
                headerHeight = headerView.getHeight();
                headerParam.height = headerHeight;
                if(!expanded){
                    headerParam.topMargin = -headerHeight;
                }else{
                    headerParam.topMargin = 0;
                }
                headerView.setLayoutParams(headerParam);
                if(task!=null){
                    task.call();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(animating){
            return true;
        }
        if(canPull()){
            switch (ev.getAction()){
                // Every gesture starts undragged, so a move has to pass the slop again before it
                // is taken over.
                case MotionEvent.ACTION_DOWN:
                    touchStartY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dragDistance = ev.getY()-touchStartY;
                    // Only a direction that changes state counts: upward while expanded, downward
                    // while collapsed. Other moves fall through to the children.
                    boolean dragToCollapse = expanded && dragDistance<-slop;
                    boolean dragToExpand = !expanded && dragDistance>slop;
                    if(dragToCollapse || dragToExpand){
                        dragging = true;
                        intercepted = true;
                        return true;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(animating){
            return true;
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a drag this layout took over is settled; any other release goes to the
                // default handling.
                if(dragging){
                    settle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(dragging){
                    moveHeader((int) (event.getY()-touchStartY));
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void removeHeader(){
        if(headerView!=null){
            removeView(headerView);
        }
        headerHeight = 0;
    }

    public void expand(){
        if(expanded){
            return;
        }
        animateTo(true);
    }

    /**
     * 设置将会隐藏的头部布局
     */
    public void setHeaderView(View headerView){
        if(this.headerView != null){
            removeView(this.headerView);
        }
        this.headerView = headerView;
        // Measuring is set up before the view is added; index 0 puts the header above the other
        // children.
        measureHeader(null);
        addView(this.headerView, 0);
    }

    public void setPullListener(PullListener pullListener){
        this.pullListener = pullListener;
    }

    public interface PullListener{
        boolean canPull();
        void onPullOffset(int offset);
        void show();
        void hide();
    }
}
