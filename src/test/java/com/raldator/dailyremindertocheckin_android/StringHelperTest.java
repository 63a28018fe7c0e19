/*
 * One Robolectric test of three static StringHelper methods. It checks that each appends to the
 * builder it is given and returns the whole built text.
 */
package com.raldator.dailyremindertocheckin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.text.StringHelper;

/** StringHelper appends to the caller's builder and returns all of it. */
@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {

    @Test
    public void appendsToTheBuilder() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        String label = StringHelper.appendExceptionLabel(list, new StringBuilder("list"));
        // A new RecyclerView has no adapter or layout manager, so both print as null. The context
        // text varies, so the label is matched only up to it.
        assertTrue(label, label.startsWith("list " + list + ", adapter:null, layout:null, context:"));
        assertEquals("a:String<String>", StringHelper.appendSimpleNames(String.class, new StringBuilder("a:"), "<", ">"));
        // A null prefix is written as the text "null" before the number.
        assertEquals("null3", StringHelper.concatInt(null, 3));
    }
}
