/*
 * Holds a 3x3 pattern: onTouchEvent passes each down or move point to addHit, which uses hitCell
 * to find a new cell and records it in both mPattern and mSelected. The listener hears the start,
 * each added cell, the finished pattern on up, and a cancel. onDraw paints the nine dots and the
 * lines joining selected cells in the display mode's colour. A finished pattern stays on screen
 * until clearPattern or the next down.
 */
package com.galrotix.gallery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 3x3 pattern drawn by touch. A touch point selects a cell when it lies within a third of the
 * cell's size from the cell's centre; each cell can be selected once per pattern.
 */
public class PatternView extends View {

    public static class Cell {
        /**
         * Rows and columns run 0 to 2; the constructor is package-private, so only this package
         * can create cells.
         */
        final int row;
        final int column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private final ArrayList<Cell> mPattern = new ArrayList<Cell>();
    /**
     * Mirrors mPattern as a grid, so hitCell can refuse a reused cell without searching the list.
     */
    private final boolean[][] mSelected = new boolean[3][3];
    private OnPatternListener mOnPatternListener;
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    private boolean mInStealthMode;
    /**
     * Set by the first hit cell, not by the down itself; a touch that never hits a cell produces
     * no onPatternDetected.
     */
    private boolean mPatternInProgress;
    /**
     * Last touch point, used to draw the line from the last cell to the finger.
     */
    private float mTouchX, mTouchY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternView(Context context) {
        super(context);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        mOnPatternListener = onPatternListener;
    }

    /**
     * In stealth mode the drawn path is hidden, except when the pattern is shown as wrong.
     */
    public void setInStealthMode(boolean inStealthMode) {
        mInStealthMode = inStealthMode;
        invalidate();
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        mPattern.clear();
        for (boolean[] row : mSelected)
            Arrays.fill(row, false);
        // Resetting the mode here means a Wrong display ends at the next down.
        mDisplayMode = DisplayMode.Correct;
        mPatternInProgress = false;
        invalidate();
    }

    private float cellWidth() {
        return getWidth() / 3f;
    }

    private float cellHeight() {
        return getHeight() / 3f;
    }

    private Cell hitCell(float x, float y) {
        // With width 300, x=250 gives column 2 and x=310 gives 3, which the next check rejects;
        // casting truncates toward zero, so a small negative x is caught by the x<0 test.
        int column = (int) (x / cellWidth());
        int row = (int) (y / cellHeight());
        if (x < 0 || y < 0 || row > 2 || column > 2 || mSelected[row][column])
            return null;
        float dx = x - (column + 0.5f) * cellWidth();
        float dy = y - (row + 0.5f) * cellHeight();
        // In a 300x300 view the cells are 100 wide and the radius is 33.3. Around the centre
        // (50,50), a touch at (80,50) is 30 away and hits; one at (90,50) is 40 away and misses.
        float radius = Math.min(cellWidth(), cellHeight()) / 3f;
        if (dx * dx + dy * dy > radius * radius)
            return null;
        return new Cell(row, column);
    }

    private void addHit(float x, float y) {
        Cell cell = hitCell(x, y);
        if (cell == null)
            return;
        if (!mPatternInProgress) {
            mPatternInProgress = true;
            mDisplayMode = DisplayMode.Correct;
            if (mOnPatternListener != null)
                mOnPatternListener.onPatternStart();
        }
        mSelected[cell.row][cell.column] = true;
        mPattern.add(cell);
        if (mOnPatternListener != null)
            mOnPatternListener.onPatternCellAdded(new ArrayList<Cell>(mPattern));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch wipes the previous pattern first.
                clearPattern();
                addHit(mTouchX, mTouchY);
                break;
            case MotionEvent.ACTION_MOVE:
                addHit(mTouchX, mTouchY);
                break;
            case MotionEvent.ACTION_UP:
                // An up with no selected cell reports nothing.
                if (mPatternInProgress) {
                    mPatternInProgress = false;
                    if (mOnPatternListener != null)
                        mOnPatternListener.onPatternDetected(new ArrayList<Cell>(mPattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (mOnPatternListener != null)
                    mOnPatternListener.onPatternCleared();
                break;
        }
        invalidate();
        // Returning true keeps the move and up events coming after a down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(cellWidth(), cellHeight()) / 3f;
        boolean showPath = !mInStealthMode || mDisplayMode == DisplayMode.Wrong;
        int pathColor = mDisplayMode == DisplayMode.Wrong ? Color.RED
                : mDisplayMode == DisplayMode.Animate ? Color.CYAN : Color.GREEN;

        // For 100-pixel cells the dots have radius 16.7 and the stroke is 8.3 wide.
        mPaint.setStrokeWidth(radius / 4f);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean selected = showPath && mSelected[row][column];
                mPaint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
                mPaint.setColor(selected ? pathColor : Color.WHITE);
                // Selected dots are filled in the path colour; the others are white outlines.
                canvas.drawCircle((column + 0.5f) * cellWidth(), (row + 0.5f) * cellHeight(), radius / 2f, mPaint);
            }
        }
        // The empty check also keeps mPattern.get(size - 1) below from failing.
        if (!showPath || mPattern.isEmpty())
            return;
        mPaint.setColor(pathColor);
        for (int i = 1; i < mPattern.size(); i++) {
            Cell a = mPattern.get(i - 1);
            Cell b = mPattern.get(i);
            canvas.drawLine((a.column + 0.5f) * cellWidth(), (a.row + 0.5f) * cellHeight(),
                    (b.column + 0.5f) * cellWidth(), (b.row + 0.5f) * cellHeight(), mPaint);
        }
        if (mPatternInProgress) {
            Cell last = mPattern.get(mPattern.size() - 1);
            // This line follows the finger only while a pattern is in progress.
            canvas.drawLine((last.column + 0.5f) * cellWidth(), (last.row + 0.5f) * cellHeight(), mTouchX, mTouchY, mPaint);
        }
    }
}
