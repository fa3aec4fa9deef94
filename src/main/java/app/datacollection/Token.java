/*
 * Holds one token string as a value object: two instances are equal and hash alike by their token
 * alone, and toString renders the instance as Token{token=...}.
 */
package app.datacollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import s8.o_2;

public class Token {
    public String token;

    public Token(String token) {
        this.token = token;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Token)) {
            return false;
        } else {
            Token other = (Token)o;
            return o_2.a(this.token, other.token);
        }
    }

    public int hashCode() {
        // Hashing a one-element array copes with a null token, which hashes to 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.token});
    }

    public String toString() {
        Objects.requireNonNull(this, "null reference");
        List<String> parts = new ArrayList();
        String value = this.token;
        Objects.requireNonNull("token", "null reference");
        // String.valueOf turns a null token into "null". For token "abc" the entry is "token=abc",
        // with its builder sized 5+1+3 = 9.
        String text = String.valueOf(value);
        int length = text.length();
        StringBuilder entry = new StringBuilder(5+1+length);
        entry.append("token").append("=").append(text);
        parts.add(entry.toString());
        StringBuilder builder = new StringBuilder(100);
        builder.append(this.getClass().getSimpleName());
        builder.append('{');
        int size = parts.size();

        for(int i = 0; i < size; ++i) {
            builder.append((String)parts.get(i));
            // The separator goes only between entries, so the single entry here gets none.
            if (i < size - 1) {
                builder.append(", ");
            }
        }

        builder.append('}');
        return builder.toString();
    }
}
