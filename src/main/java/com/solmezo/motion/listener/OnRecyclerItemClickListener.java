/*
 * Turns touches on a RecyclerView into item callbacks. Touch events go through one gesture
 * detector. Its listener maps a single tap to onItemClick and a long press to onItemLongClick,
 * passing the view holder under the finger. Separately, each intercepted event reports the adapter
 * position under it to onItemTouched. Subclasses supply all three callbacks. The list given to the
 * constructor is the one searched for children, not the list passed into the touch callbacks.
 */
package com.solmezo.motion.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public GestureDetectorCompat gestureDetector;
    public RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView view) {
        this.recyclerView = view;
        // The detector is built from the list's context, so the list field is set first.
        this.gestureDetector = new GestureDetectorCompat(this.recyclerView.getContext(), new GestureListener());
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public GestureListener() {
        }

        @Override
        // android.view.GestureDetector.OnGestureListener
        public boolean onDown(MotionEvent motionEvent) {
            return super.onDown(motionEvent);
        }

        @Override
        // android.view.GestureDetector.OnGestureListener
        public void onLongPress(MotionEvent motionEvent) {
            // Coordinates are in the list's own space. A press over empty space finds no child and
            // fires no callback.
            View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (child != null) {
                OnRecyclerItemClickListener.this.onItemLongClick(recyclerView.getChildViewHolder(child));
            }
        }

        @Override
        // android.view.GestureDetector.OnGestureListener
        public void onShowPress(MotionEvent motionEvent) {
            super.onShowPress(motionEvent);
        }

        @Override
        // android.view.GestureDetector.OnGestureListener
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (child != null) {
                OnRecyclerItemClickListener.this.onItemClick(recyclerView.getChildViewHolder(child));
            }
            // Reports the tap as consumed even when no item was under it. Both calls to the
            // detector here ignore its return value.
            return true;
        }
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemTouched(int position);

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Feeding the detector during interception lets it see the down event that starts each
        // gesture, which it needs to recognise taps and long presses.
        this.gestureDetector.onTouchEvent(motionEvent);
        // Report the adapter position of the item under the touch in the attached list
        View child = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null) {
            // Can be RecyclerView.NO_POSITION (-1) when the holder is not bound to an adapter
            // position, for example while its item is being removed. onItemTouched receives that
            // value as is.
            int bindingAdapterPosition = this.recyclerView.getChildViewHolder(child).getBindingAdapterPosition();
            onItemTouched(bindingAdapterPosition);
        }
        // Returning false leaves the events with the list and its children, so scrolling and child
        // clicks keep working alongside these callbacks.
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
    }
}
