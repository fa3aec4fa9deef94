/*
 * Extends gd.a_2 with one method that writes any object as JSON to a Writer.
 */
package id;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;

/** Firebase encoders' JSON data encoder under its R8 name: a writes a value as JSON. */
public interface d_2 extends gd.a_2 {
    /**
     * Encoding problems throw EncodingException, and write errors throw IOException.
     */
    void a(Object value, Writer writer) throws IOException, EncodingException;
}
