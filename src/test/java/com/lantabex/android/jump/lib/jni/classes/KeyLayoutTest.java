package com.lantabex.android.jump.lib.jni.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keyboard layouts and the trace that the app's native library serves to the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class KeyLayoutTest {

	@Test
	public void everyListedLayoutIsFoundByItsLocale() {
		long count = jni.getNumKeyLayouts();
		assertTrue(count > 1);
		Set<Long> locales = new HashSet<>();
		for (int i = 0; i < count; i++) {
			LAYOUTINFO layout = jni.LayoutInfoForIndex(i);
			assertTrue(locales.add(layout.getLocale_id()));
			assertEquals(layout.getName(), jni.LayoutForLocaleId(layout.getLocale_id()).getName());
		}
		assertNotNull(jni.LayoutForLocaleId(0x0409));
		assertNull(jni.LayoutForLocaleId(0x7fff));
	}

	@Test
	public void traceDumpWritesTracedLines() throws Exception {
		jni.BaseTraceSetEnabled(1);
		jni.BaseTrace("connect started");
		File dump = File.createTempFile("trace", ".txt");
		jni.BaseTraceDump(dump.getPath());
		assertTrue(new String(Files.readAllBytes(dump.toPath())).contains("connect started"));
	}
}
