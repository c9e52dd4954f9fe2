package base;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/** Base of the presenters that build a view: their context and inflater. */
public abstract class BasePresenter {
    protected Context context;
    protected LayoutInflater inflater;

    /** The title, then each line of info below it. */
    protected String buildMessage(String title, List<String> info) {
        StringBuilder message = new StringBuilder(title);
        for (String line : info) message.append('\n').append(line);
        return message.toString();
    }
}
