// Stand-in for NumberPickerView (cn.com.cesgroup.numpickerview, served by no registry reachable
// here): a quantity field between minus and plus buttons, bounded by a minimum, a maximum and the
// stock; only the members the app calls.
package cn.com.cesgroup.numpickerview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class NumberPickerView extends LinearLayout {

    /** Follows the typed quantity. */
    public interface OnInputNumberListener extends TextWatcher {
    }

    /** Told when a step or the typed number goes past the stock, the maximum or the minimum. */
    public interface OnClickInputListener {
        void onWarningForInventory(int inventory);

        void onWarningMaxInput(int maxValue);

        void onWarningMinInput(int minValue);
    }

    private final EditText input;
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;
    private OnClickInputListener onClickInputListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setGravity(Gravity.CENTER);
        input.setText(String.valueOf(minValue));
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(input);
        addView(plus);
        minus.setOnClickListener(v -> step(-1));
        plus.setOnClickListener(v -> step(1));
    }

    private int current() {
        try {
            return Integer.parseInt(input.getText().toString());
        } catch (NumberFormatException e) {
            return minValue;
        }
    }

    private void step(int by) {
        int next = current() + by;
        if (next < minValue) {
            if (onClickInputListener != null) onClickInputListener.onWarningMinInput(minValue);
        } else if (next > inventory) {
            if (onClickInputListener != null) onClickInputListener.onWarningForInventory(inventory);
        } else if (next > maxValue) {
            if (onClickInputListener != null) onClickInputListener.onWarningMaxInput(maxValue);
        } else {
            input.setText(String.valueOf(next));
        }
    }

    public NumberPickerView setOnInputNumberListener(OnInputNumberListener listener) {
        input.addTextChangedListener(listener);
        return this;
    }

    public NumberPickerView setCurrentNum(int num) {
        input.setText(String.valueOf(num));
        return this;
    }

    public NumberPickerView setMinDefaultNum(int min) {
        minValue = min;
        return this;
    }

    public NumberPickerView setMaxValue(int max) {
        maxValue = max;
        if (current() > max) input.setText(String.valueOf(Math.max(minValue, max)));
        return this;
    }

    public NumberPickerView setCurrentInventory(int stock) {
        inventory = stock;
        return this;
    }

    public NumberPickerView setmOnClickInputListener(OnClickInputListener listener) {
        onClickInputListener = listener;
        return this;
    }
}
