/*
 * Checks that every public field of the nested classes of the two listed classes holds the id aapt
 * reports for the resource of the same type and name.
 */
package com.alvonia.pianoloop;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResourceInTheBuiltPackage() throws Exception {
        // The shell runs the dump only if packaging succeeds, and readAllBytes takes the combined
        // stdout once the process closes it.
        String dump = new String(new ProcessBuilder("sh", "-c", "aapt package -f -M src/main/AndroidManifest.xml"
                + " -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_"
                + " && aapt dump resources target/app.ap_").start().getInputStream().readAllBytes());
        for (Class<?> r : new Class<?>[] {R.class, com.alvonia.pianoloop.resources.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (var field : type.getFields()) {
                    // For example, the value 42 in nested class string, field app, gives
                    // "0x0000002a com.alvonia.pianoloop:string/app:".
                    String line = String.format("0x%08x com.alvonia.pianoloop:%s/%s:", field.getInt(null), type.getSimpleName(), field.getName());
                    assertTrue(field.getName(), dump.contains(line));
                }
            }
        }
    }
}
