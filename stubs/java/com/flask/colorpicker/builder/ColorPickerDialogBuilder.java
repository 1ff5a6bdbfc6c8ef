// Stand-in for the dialog builder of the QuadFlask colour-picker library
// (com.flask.colorpicker.builder.ColorPickerDialogBuilder). It builds an AlertDialog holding a
// grid of colour swatches: `density` hues across, rows from light to dark and a gray row, under a
// strip showing the picked colour; optionally a field with the colour's hex code that can be
// typed in.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private static final float[][] LEVELS = {{.3f, 1}, {.65f, 1}, {1, 1}, {1, .65f}, {1, .35f}};
    private final Context context;
    private int color = Color.WHITE;
    private ColorPickerView.WHEEL_TYPE type = ColorPickerView.WHEEL_TYPE.FLOWER;
    private int density = 10;
    private OnColorSelectedListener selectedListener;
    private CharSequence okText, cancelText;
    private ColorPickerClickListener okListener;
    private DialogInterface.OnClickListener cancelListener;
    private boolean showEdit;
    private int editTextColor = Color.BLACK;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        this.color = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        this.type = type;
        return this;
    }

    /** number of hues in a row */
    public ColorPickerDialogBuilder density(int density) {
        this.density = Math.max(2, density);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        okText = text;
        okListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    /** shows the hex code field */
    public ColorPickerDialogBuilder showColorEdit(boolean showEdit) {
        this.showEdit = showEdit;
        return this;
    }

    /** text colour of the hex code field */
    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        editTextColor = color;
        return this;
    }

    /**
     * The library's builder shows a colour wheel with lightness and alpha sliders unless they are
     * turned off. This stub builds only the swatch grid and the optional hex field, so brightness
     * is limited to the fixed levels and transparency cannot be set.
     */
    public AlertDialog build() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText edit = new EditText(context);
        final Swatches swatches = new Swatches(context, edit);
        root.addView(swatches);
        if (showEdit) {
            edit.setSingleLine();
            edit.setTextColor(editTextColor);
            edit.setText(hex(color));
            edit.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int st, int c, int a) {}
                public void onTextChanged(CharSequence s, int st, int b, int c) {}
                public void afterTextChanged(Editable s) {
                    try {
                        int typed = Color.parseColor(s.toString().trim());
                        if (typed != color) swatches.pick(typed, false);
                    } catch (IllegalArgumentException notAColour) {
                        // keep the last colour until the code is complete
                    }
                }
            });
            root.addView(edit);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(root);
        if (okText != null) builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // In this stub the colour array always holds just the picked colour. The library
                // passes the picker's whole set of colours here.
                if (okListener != null) okListener.onClick(dialog, color, new Integer[]{color});
            }
        });
        if (cancelText != null) builder.setNegativeButton(cancelText, cancelListener);
        return builder.create();
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }

    /** colour of a grid cell; the last row is grays from white to black */
    private int cell(int column, int row) {
        if (row == LEVELS.length) return Color.HSVToColor(new float[]{0, 0, 1f - column / (float) (density - 1)});
        return Color.HSVToColor(new float[]{360f * column / density, LEVELS[row][0], LEVELS[row][1]});
    }

    private class Swatches extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final EditText edit;

        Swatches(Context context, EditText edit) {
            super(context);
            this.edit = edit;
        }

        private float size() {
            return getWidth() / (float) density;
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int width = MeasureSpec.getSize(widthSpec);
            if (width == 0) width = (int) (280 * getResources().getDisplayMetrics().density);
            // a strip showing the picked colour, then a row per level and the gray row
            setMeasuredDimension(width, (int) (width / (float) density * (LEVELS.length + 2)));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float s = size();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRect(0, 0, getWidth(), s * 0.8f, paint);
            for (int row = 0; row <= LEVELS.length; row++) {
                for (int column = 0; column < density; column++) {
                    int c = cell(column, row);
                    float cx = (column + .5f) * s, cy = (row + 1.5f) * s;
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(c);
                    if (type == ColorPickerView.WHEEL_TYPE.FLOWER) canvas.drawCircle(cx, cy, s * .42f, paint);
                    else canvas.drawRect(cx - s / 2, cy - s / 2, cx + s / 2, cy + s / 2, paint);
                    if (c == color) {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(s * .08f);
                        paint.setColor(Color.DKGRAY);
                        canvas.drawCircle(cx, cy, s * .48f, paint);
                    }
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float s = size();
            int column = (int) (event.getX() / s), row = (int) (event.getY() / s - 1);
            if (event.getAction() == MotionEvent.ACTION_UP && s > 0 && column >= 0 && column < density
                    && row >= 0 && row <= LEVELS.length && event.getY() >= s) {
                pick(cell(column, row), true);
            }
            return true;
        }

        void pick(int picked, boolean updateEdit) {
            color = picked;
            if (updateEdit && showEdit) edit.setText(hex(picked));
            invalidate();
            if (selectedListener != null) selectedListener.onColorSelected(picked);
        }
    }
}
