/*
 * Animates the opening and closing of groups in an ExpandableListView by briefly replacing a
 * group's child rows with one placeholder row whose height grows or shrinks. The adapter must
 * extend AnimationExpandAdapter, and setAdapter links it back to this list. expandAnimation and
 * collapseAnimation record per-group state in the adapter; the adapter's getChildView then
 * measures the real child views, paints them into an ItemView and runs an AnimationExpandView on
 * its height. When the animation ends, the adapter clears the flag and refreshes so the real rows
 * come back; after a collapse, it also calls collapseGroup itself.
 */
package com.software.update.phoneupdate.junkfile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ActiveExpandableListView extends ExpandableListView {

    /**
     * Duration in milliseconds given to each height animation through getAnimationTime.
     */
    private static final int TIME_ANIMATION = 300;
    /**
     * Set only by setAdapter, which also gives the adapter the back reference it uses to read the
     * animation duration.
     */
    private AnimationExpandAdapter animationExpandAdapter;

    public ActiveExpandableListView(Context context) {
        super(context);
    }

    public ActiveExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActiveExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Any adapter that is not an AnimationExpandAdapter is rejected with ClassCastException after
     * super.setAdapter has already run.
     */
    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (!(adapter instanceof AnimationExpandAdapter)) {
            throw new ClassCastException(adapter.toString() + " must implement AnimationExpandAdapter");
        }
        animationExpandAdapter = (AnimationExpandAdapter) adapter;
        animationExpandAdapter.setParent(this);
    }

    /**
     * Returns what expandGroup returns, or false when any step throws. The last group skips the
     * animation and calls expandGroup with animate set to true. A group whose header row is on
     * screen and reaches the list's bottom edge also expands at once, and notifyGroupExpanded
     * clears its stored height so a later collapse measures again. Every other case flags an
     * expand animation starting at child 0 before expandGroup refreshes the list.
     */
    public boolean expandAnimation(int groupPosition) {
        try {
            if (groupPosition == animationExpandAdapter.getGroupCount() - 1) {
                return expandGroup(groupPosition, true);
            }
            // Converts the group to its flat row index; -1 skips the on-screen check.
            long pos = getPackedPositionForGroup(groupPosition);
            int flatPos = getFlatListPosition(pos);
            if (flatPos != -1) {
                // Index among the attached child views. Outside 0 to getChildCount() - 1, the
                // header row has no attached view.
                int childIndex = flatPos - getFirstVisiblePosition();
                if (childIndex >= 0 && childIndex < getChildCount()) {
                    View itemView = getChildAt(childIndex);
                    int bottom = itemView.getBottom();
                    int listViewBottom = getBottom();
                    // Example: if getBottom() of the list is 1200, a header row whose bottom is
                    // 1200 or more gets no animation.
                    if (bottom >= listViewBottom) {
                        animationExpandAdapter.notifyGroupExpanded(groupPosition);
                        return expandGroup(groupPosition);
                    }
                }
            }
            animationExpandAdapter.LetsExpandAnimation(groupPosition, 0);
            return expandGroup(groupPosition);
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * After flagging an animation, this returns isGroupExpanded, which is still true then because
     * collapseGroup runs only when the animation ends. The immediate paths return collapseGroup's
     * result instead. A header on screen whose bottom is at or below the list's bottom, or one
     * with a flat index but no attached view, collapses without animation.
     */
    public boolean collapseAnimation(int groupPosition) {
        long pos = getPackedPositionForGroup(groupPosition);
        int flatPos = getFlatListPosition(pos);
        if (flatPos != -1) {
            int childIndex = flatPos - getFirstVisiblePosition();
            if (childIndex >= 0 && childIndex < getChildCount()) {
                View itemView = getChildAt(childIndex);
                int bottom = itemView.getBottom();
                int listViewBottom = getBottom();
                if (bottom >= listViewBottom) {
                    return collapseGroup(groupPosition);
                }
            } else  {
                return collapseGroup(groupPosition);
            }
        }
        // Finds which child row is first on screen. If it belongs to this group, the collapse
        // starts from that child: rows above it get zero height, so the visible part stays in
        // place. Example: a first visible row that is child 4 of this group gives offset 4, while
        // a header or another group's row gives 0.
        long firstVisiblePosition = getExpandableListPosition(getFirstVisiblePosition());
        int offset = getPackedPositionChild(firstVisiblePosition);
        if (offset == -1 || getPackedPositionGroup(firstVisiblePosition) != groupPosition) {
            offset = 0;
        }
        animationExpandAdapter.LetsCollapseAnimation(groupPosition, offset);
        // The refresh makes getChildrenCount and getChildView switch the group to its placeholder
        // row, which starts the collapse animation.
        animationExpandAdapter.notifyDataSetChanged();
        return isGroupExpanded(groupPosition);
    }

    public int getAnimationTime() {
        return TIME_ANIMATION;
    }

    /**
     * Base adapter whose subclasses supply real rows through getRealChildView and getChildCount.
     * The final getChildView, getChildType, getChildTypeCount and getChildrenCount wrap those with
     * the placeholder logic.
     */
    public abstract static class AnimationExpandAdapter extends BaseExpandableListAdapter {

        /**
         * Per-group animation state keyed by group position. An entry is created on first access
         * and never removed.
         */
        private SparseArray<SetInfo> groupInfo = new SparseArray<>();
        private ActiveExpandableListView parent;

        public AnimationExpandAdapter() {
            super();
        }

        public void setParent(ActiveExpandableListView parent) {
            this.parent = parent;
        }

        private SetInfo getGroupInfo(int groupPosition) {
            SetInfo info = groupInfo.get(groupPosition);
            if (info != null) {
                return info;
            }
            info = new SetInfo();
            groupInfo.put(groupPosition, info);
            return info;
        }

        /**
         * Marks the stored height unknown, so the next collapse uses a freshly measured total.
         */
        public void notifyGroupExpanded(int groupPosition) {
            getGroupInfo(groupPosition).height = -1;
        }

        /**
         * Children placed before firstVisiblePosition get zero height while animating.
         */
        public void LetsExpandAnimation(int groupPosition, int firstVisiblePosition) {
            // This only sets flags. Nothing moves until the list asks for child views again, which
            // expandGroup or notifyDataSetChanged causes.
            SetInfo info = getGroupInfo(groupPosition);
            info.animation = true;
            info.firstPosition = firstVisiblePosition;
            info.isexpanding = true;
        }

        public void LetsCollapseAnimation(int groupPosition, int firstVisiblePosition) {
            SetInfo info = getGroupInfo(groupPosition);
            info.animation = true;
            info.firstPosition = firstVisiblePosition;
            info.isexpanding = false;
        }

        /**
         * Called from the animation end listeners; the next refresh shows the real child rows
         * again.
         */
        public void stopAnimation(int groupPosition) {
            getGroupInfo(groupPosition).animation = false;
        }

        /**
         * Type 0 is reserved for the placeholder ItemView while the group animates, and real types
         * are shifted up by one, so a recycled placeholder is never handed to a real row or the
         * reverse. Example: a real type 1 is reported as 2.
         */
        @Override
        public final int getChildType(int groupPosition, int childPosition) {
            if (getGroupInfo(groupPosition).animation) {
                return 0;
            }
            return getRealChildType(groupPosition, childPosition) + 1;
        }

        /**
         * One extra type for the placeholder. With the default getRealChildTypeCount of 1, this
         * gives 2.
         */
        @Override
        public final int getChildTypeCount() {
            return getRealChildTypeCount() + 1;
        }

        public ViewGroup.LayoutParams generateDefaultLayoutParams() {
            return new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        }

        /**
         * Outside an animation, this passes straight to getRealChildView. While animating, rows
         * before firstPosition are zero-height, and the row at firstPosition becomes one ItemView
         * holding the measured real child views from firstPosition onward.
         */
        @Override
        public final View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
            final SetInfo info = getGroupInfo(groupPosition);
            if (info.animation) {
                // A recycled ItemView is reused when offered. A new one starts at height 0, so
                // nothing shows before the animation sets its height.
                if (!(convertView instanceof ItemView)) {
                    convertView = new ItemView(parent.getContext());
                    convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                }
                // Rows above the first visible child shrink to 0 px, so the list does not jump.
                if (childPosition < info.firstPosition) {
                    convertView.getLayoutParams().height = 0;
                    return convertView;
                }
                final ExpandableListView listView = (ExpandableListView) parent;
                final ItemView itemview = (ItemView) convertView;
                // The same ItemView can be bound again on each layout pass, so its old snapshot is
                // dropped and rebuilt.
                itemview.clearViews();
                itemview.setDivider(listView.getDivider(), parent.getMeasuredWidth(), listView.getDividerHeight());
                int totalHeight = 0;
                // Width is fixed to the list width. Height is unconstrained unless a child asks
                // for an explicit positive height.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int parentHeight = parent.getHeight();
                int count = getChildCount(groupPosition);
                for (int i = info.firstPosition; i < count; i++) {
                    // Views are built fresh with a null convertView because they are only drawn
                    // into the placeholder, never attached.
                    View view = getRealChildView(groupPosition, i, i == count - 1, null, parent);
                    AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();
                    if (params == null) {
                        params = (AbsListView.LayoutParams) generateDefaultLayoutParams();
                        view.setLayoutParams(params);
                    }
                    int childHeightSpec;
                    if (params.height > 0) {
                        childHeightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
                    } else {
                        childHeightSpec = heightSpec;
                    }
                    view.measure(widthSpec, childHeightSpec);
                    totalHeight += view.getMeasuredHeight();
                    // Measuring stops once the list height is filled, and the rest is estimated.
                    // Example: 20 children of 100 px each, in an 800 px list, starting at 0. At i
                    // = 7 the total is 800, so 800 / 8 * 12 = 1200 is added, giving 2000.
                    if (totalHeight >= parentHeight) {
                        itemview.addFakeView(view);
                        // Estimate the height of the remaining children from the average so far
                        totalHeight += (((totalHeight / (i + 1)) * (count - i - 1)));
                        break;
                    }
                    itemview.addFakeView(view);
                }
                // The tag records which animation is running on this ItemView: 0 or absent for
                // idle, 1 for expanding, 2 for collapsing. Checking it keeps the repeated
                // getChildView calls made during the animation's own layout passes from restarting
                // it.
                Object flag = itemview.getTag();
                int state = flag == null ? 0 : (Integer) flag;
                AnimationExpandView animation;
                if (info.isexpanding && state != 1) {
                    // An expand grows the placeholder from 0 to the measured total.
                    animation = new AnimationExpandView(itemview, 0, totalHeight, info);
                    animation.setDuration(AnimationExpandAdapter.this.parent.getAnimationTime());
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            stopAnimation(groupPosition);
                            notifyDataSetChanged();
                            itemview.setTag(0);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    itemview.startAnimation(animation);
                    itemview.setTag(1);
                } else if (!info.isexpanding && state != 2) {
                    // -1 means no height is stored. Otherwise the collapse starts from the height
                    // the last expand animation reached.
                    if (info.height == -1) {
                        info.height = totalHeight;
                    }
                    animation = new AnimationExpandView(itemview, info.height, 0, info);
                    animation.setDuration(AnimationExpandAdapter.this.parent.getAnimationTime());
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Only now is the group collapsed in the list. The height is then
                            // reset, so the next collapse measures again.
                            stopAnimation(groupPosition);
                            listView.collapseGroup(groupPosition);
                            notifyDataSetChanged();
                            info.height = -1;
                            itemview.setTag(0);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    itemview.startAnimation(animation);
                    itemview.setTag(2);
                }
                return convertView;
            }
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            SetInfo info = getGroupInfo(groupPosition);
            if (info.animation) {
                return info.firstPosition + 1;
            }
            return getChildCount(groupPosition);
        }

        /**
         * Subclasses return their real row here. convertView is null when the call builds the
         * placeholder snapshot.
         */
        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public int getRealChildType(int groupPosition, int childPosition) {
            return 0;
        }

        public int getRealChildTypeCount() {
            return 1;
        }

        /**
         * Real child count; getChildrenCount reports it only while the group is not animating.
         */
        public abstract int getChildCount(int groupPosition);
    }

    /**
     * Per-group animation state. animation turns placeholder mode on, isexpanding picks the
     * direction, firstPosition is the first real child drawn, and height is the last animated
     * height, or -1 when unknown.
     */
    private static class SetInfo {
        boolean animation = false;
        boolean isexpanding = false;
        int firstPosition;
        int height = -1;
    }

    /**
     * View that draws a stacked snapshot of measured child views, with the list divider, without
     * adding them as children.
     */
    private static class ItemView extends View {

        private List<View> views = new ArrayList<>();
        private Drawable divider;
        private int height, width;

        public ItemView(Context context) {
            super(context);
        }

        /**
         * A null divider returns early and leaves the fields as they were.
         */
        public void setDivider(Drawable divider, int width, int height) {
            if (divider == null) {
                return;
            }
            this.divider = divider;
            this.width = width;
            this.height = height;
            divider.setBounds(0, 0, width, height);
        }

        /**
         * Lays the view out at the placeholder's current width so it can be drawn.
         */
        public void addFakeView(View view) {
            view.layout(0, 0, getWidth(), view.getMeasuredHeight());
            views.add(view);
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            int size = views.size();
            for (int i = 0; i < size; i++) {
                View view = views.get(i);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                view.layout(left, top, left + width, top + height);
            }
        }

        public void clearViews() {
            views.clear();
        }

        /**
         * Draws each view clipped to its measured height, then draws the divider at the same
         * origin. It then moves the canvas down by the divider height (when there is a divider)
         * and by the view height. The outer save and restore undo all the translation.
         */
        @Override
        public void dispatchDraw(Canvas canvas) {
            canvas.save();
            if (divider != null) {
                divider.setBounds(0, 0, width, height);
            }
            int size = views.size();
            for (int i = 0; i < size; i++) {
                View view = views.get(i);
                canvas.save();
                canvas.clipRect(0, 0, getWidth(), view.getMeasuredHeight());
                view.draw(canvas);
                canvas.restore();
                if (divider != null) {
                    divider.draw(canvas);
                    canvas.translate(0, height);
                }
                canvas.translate(0, view.getMeasuredHeight());
            }
            canvas.restore();
        }
    }

    /**
     * ====================================================================================================
     * Animation implementation
     */

    private static class AnimationExpandView extends Animation {

        private View view;
        private int height;
        private int delta;
        private SetInfo groupInfo;

        /**
         * Sets the view to the start height at once, so the first frame does not show the old
         * height.
         */
        private AnimationExpandView(View startView, int fromHeight, int toHeight, SetInfo groupInfo) {
            super();
            height = fromHeight;
            delta = toHeight - fromHeight;
            view = startView;
            this.groupInfo = groupInfo;
            startView.getLayoutParams().height = fromHeight;
            view.requestLayout();
        }

        /**
         * Each frame sets the height to start + delta * time and stores it in the group state.
         * Example: going from 0 to 600 px, time 0.5 gives 300. The final frame sets the exact
         * target, so the int cast's rounding does not stop it short.
         */
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (interpolatedTime < 1.f) {
                int newheight = height + (int) (delta * interpolatedTime);
                view.getLayoutParams().height = newheight;
                groupInfo.height = newheight;
                view.requestLayout();
            } else {
                int newheight = height + delta;
                view.getLayoutParams().height = newheight;
                groupInfo.height = newheight;
                view.requestLayout();
            }
        }
    }
}
