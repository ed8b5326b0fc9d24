/*
 * Checks that JYPaySDKListener turns pay-SDK callbacks into messages on the handler it is given.
 * Each pay status from 0 to 5 arrives with a pay-result Response whose data is "{}", followed by
 * one error with an empty message. The handler records each message as its what and obj joined by
 * a space.
 */
package com.pririvel.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JYPaySDKListenerTest {

	@Test
	public void payStatusesAndErrorsBecomeHandlerMessages() {
		final List<String> sent = new ArrayList<String>();
		JYPaySDKListener listener = new JYPaySDKListener(new Handler(Looper.getMainLooper(), m -> sent.add(m.what + " " + m.obj)));
		for (int status = 0; status <= 5; status++) {
			listener.onSuccessful(status, new Response(101, "{}"));
		}
		listener.onErrorResponse(new SDKError(""));
		// Messages posted to the paused main looper stay queued until it idles, so without this
		// step the list would still be empty.
		shadowOf(Looper.getMainLooper()).idle();
		// 0 and 3 failed (4), 1 success (3), 4 cancelled (5), 2 and 5 send nothing; an empty error gets a message
		assertEquals(Arrays.asList("4 {}", "3 {}", "4 {}", "5 {}", "-1 SDK occur error!"), sent);
	}
}
