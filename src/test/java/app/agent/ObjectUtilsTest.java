/*
 * Checks how ObjectUtils judges emptiness for each type, that it makes random alphanumeric
 * strings, and that it looks up resource IDs by type and name.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ObjectUtilsTest {

    @Test
    public void isEmptyPerType() throws Exception {
        // Emptiness depends on the type. new Date(0) and the minimum long and int count as empty,
        // but zero does not. A single space is not empty, so strings are not trimmed.
        Object[] empty = {null, "", new Date(0), Long.MIN_VALUE, Integer.MIN_VALUE,
                Collections.emptyList(), Collections.emptyMap(), new JSONObject(), new StringBuilder()};
        Object[] notEmpty = {" ", new Date(1), 0L, 0, Collections.singletonList(1),
                Collections.singletonMap(1, 1), new JSONObject().put("k", 1), new StringBuilder("x")};
        for (Object o : empty) {
            assertTrue(String.valueOf(o), ObjectUtils.isEmpty(o));
        }
        for (Object o : notEmpty) {
            assertTrue(String.valueOf(o), ObjectUtils.isNotEmpty(o));
        }
        // isNull is narrower than isEmpty: an empty string is not null.
        assertTrue(ObjectUtils.isNull(null));
        assertFalse(ObjectUtils.isNull(""));
    }

    @Test
    public void randomStringHasLengthAndAlphabet() {
        // A length of 0 gives an empty string.
        assertEquals("", ObjectUtils.randomString(0));
        String s = ObjectUtils.randomString(40);
        // The string must have exactly the requested length and contain only ASCII letters and
        // digits.
        assertTrue(s, s.matches("[a-zA-Z0-9]{40}"));
    }

    @Test
    public void resourceIdsByName() {
        Context context = RuntimeEnvironment.getApplication();
        // Lookups go by package, type and name, so the android package finds the framework's own
        // IDs.
        assertEquals(android.R.string.ok, ObjectUtils.getStringId(context, "android", "ok"));
        assertEquals(android.R.layout.simple_list_item_1,
                ObjectUtils.getLayoutId(context, "android", "simple_list_item_1"));
        assertEquals(android.R.color.white, ObjectUtils.getColorId(context, "android", "white"));
        // An unknown name gives 0, which is what Resources.getIdentifier returns when nothing is
        // found.
        assertEquals(0, ObjectUtils.getDrawableId(context, "android", "no_such_drawable"));
    }
}
