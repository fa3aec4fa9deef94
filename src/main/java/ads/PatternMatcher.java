/*
 * Compiles a regular expression from a config flag once, then returns the first part of a given
 * text that matches it.
 */
package ads;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class PatternMatcher {
    public final Pattern pattern;

    public PatternMatcher() {
        Pattern pattern;
        try {
            pattern = Pattern.compile(AdsClient.instance.flags.get(ConfigFlags.MATCH_PATTERN));
        } catch (PatternSyntaxException e) {
            pattern = null;
        }
        this.pattern = pattern;
    }

    /**
     * Returns the first match of the configured pattern in the given text, or null.
     */
    public final String findMatch(String str) {
        Pattern pattern = this.pattern;
        if (pattern == null || str == null) {
            return null;
        }
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            // group returns only the first match. Example: with pattern \d+ and text "ab12c34",
            // the result is "12", not "34".
            return matcher.group();
        }
        return null;
    }
}
