/*
 * Inflates live_room_conversation through DataBindingUtil and checks that the generated binding's
 * fields are the inflated views. tvTitle must be the view found by tv_title, and includeChat a
 * LiveRoomChatBinding for the included layout.
 */
package com.teltevel.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.teltevel.live.R;
import com.teltevel.live.databinding.LiveRoomChatBinding;
import com.teltevel.live.databinding.LiveRoomConversationBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void inflatedLayoutBindsItsViewsAndIncludes() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        LiveRoomConversationBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_room_conversation, null, false);

        assertSame(binding.tvTitle, binding.getRoot().findViewById(R.id.tv_title));
        assertTrue(binding.includeChat instanceof LiveRoomChatBinding);
        // getBinding on the include's root returns that same object, so the include is not bound a
        // second time.
        assertSame(binding.includeChat, DataBindingUtil.getBinding(binding.includeChat.getRoot()));
        assertEquals(R.id.tv_title, binding.tvTitle.getId());
    }
}
