/*
 * Parses script directives from the "name" field of a JSON object into typed calls and dispatches
 * them. parseCalls splits the field on ';', drops entries whose CallType is None, and attaches
 * arguments read from each entry's parentheses. dispatch acts only on a three-argument call whose
 * first argument is "tid". It stores the other two arguments through the TidStore of the session
 * context.
 */
package app.script;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.session.SessionProvider;
import app.tid.TidStore;

/**
 * 脚本模块 script 对象
 * 子模块
 */
public class ScriptCall {
    /**
     * 脚本名称
     */
    public String name;
    /**
     * 类型
     */
    public CallType type;
    /**
     * 参数
     */
    public String[] args;

    public ScriptCall(String name, CallType type) {
        this.name = name;
        this.type = type;
    }

    public static List<ScriptCall> parseCalls(JSONObject scriptObject) {
        List<ScriptCall> scriptCalls = new ArrayList<>();
        if (scriptObject != null) {
            String scriptNames = scriptObject.optString("name", "");
            String[] names = splitCalls(scriptNames);
            // Null means the field was missing or empty, which yields an empty list.
            if (names == null) {
                return scriptCalls;
            }
            for (int i = 0; i < names.length; i++) {
                CallType type = CallType.fromName(names[i]);
                if (type != CallType.None) {
                    ScriptCall scriptCall = new ScriptCall(names[i], type);
                    scriptCall.args = parseArgs(names[i]);
                    scriptCalls.add(scriptCall);
                }
            }
        }
        return scriptCalls;
    }

    public static void dispatch(ScriptCall scriptCall) {
        String[] args = scriptCall.getArgs();
        if (args != null && args.length == 3 && TextUtils.equals("tid", args[0])) {
            TidStore store = TidStore.getInstance(SessionProvider.getInstance().getContext());
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                store.save(args[1], args[2]);
            }
        }
    }

    public static String[] splitCalls(String str) {
        String[] args = null;
        if (!TextUtils.isEmpty(str)) {
            args = str.split(";");
        }

        return args;

    }

    public static String[] parseArgs(String str) {
        List<String> params = new ArrayList<>();
        int start = str.indexOf('(');
        int end = str.lastIndexOf(')');

        // No parentheses, or ')' before '(', gives null args, which dispatch treats as nothing to
        // do.
        if ((start == -1) || (end == -1) || (end <= start)) {
            return null;
        }

        String tmp = str.substring(start + 1, end);
        // Splits on quote-comma-quote with spaces allowed, then strips every remaining quote:
        // inner text 'tid', 'a', 'b' gives tid, a, b; empty parentheses give one empty argument.
        String[] arr = tmp.split(
                "' *, *'", // delimiter
                -1); // keep trailing empty strings
        for (String s : arr) {
            s = s.trim();
            s = s.replaceAll("'", "");
            s = s.replaceAll("\"", "");
            params.add(s);
        }

        return (String[]) params.toArray(new String[0]);
    }


    public CallType getType() {
        return type;
    }

    public String[] getArgs() {
        return args;
    }
}
