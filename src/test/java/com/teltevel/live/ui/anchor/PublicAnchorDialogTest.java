/*
 * Fetches anchor invites from the API and shows PublicAnchorDialog with them over a bare activity.
 * It then drives the dialog's rows: the first row's button posts a video ChatOpenEvent tagged with
 * the dialog's source, and the second row's button sends a greeting and changes that invite's
 * state. Tapping the second row's body starts DetailsActivity.
 */
package com.teltevel.live.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.AnchorInvite;
import com.teltevel.live.ui.details.DetailsActivity;
import com.teltevel.live.ui.event.ChatOpenEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PublicAnchorDialogTest extends AnchorTestBase {

    @Test
    public void twoHostsOpenProfileChatAndVideoCall() throws Exception {
        ArrayList<AnchorInvite> invites = ApiClient.getService().requestAnchorInvite("n", 1L).blockingFirst().getData();
        assertEquals(2, invites.size());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PublicAnchorDialog dialog = PublicAnchorDialog.create(activity.getSupportFragmentManager(), invites);
        dialog.show();
        // show() commits the dialog asynchronously. Idling the main looper lets it build its view,
        // so getDialog and the RecyclerView lookup below are not null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycler);
        // Two adapter rows, one per invite returned by the server.
        assertEquals(2, list.getAdapter().getItemCount());

        // Asha is online: a video call; Bea is offline: a greeting.
        assertEquals("Video", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click_word)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_click).performClick();
        // The base class's subscriber collects the event. Exactly one entry shows the tap posted a
        // single ChatOpenEvent.
        assertEquals(1, opened.size());
        assertEquals(2, opened.get(0).getCallType());
        assertEquals("user_recommend_dialog", ChatOpenEvent.source);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_click).performClick();
        // The greeting is checked in the local conversation store through hiSentTo, keyed by the
        // second invite's uid.
        assertTrue(hiSentTo(invites.get(1).getUid()));
        // The state is read from the same list that was passed to create, so the dialog must
        // change that very AnchorInvite object for this to hold.
        assertEquals(2, invites.get(1).getState());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The detail screen's start is taken from the application's shadow.
        assertEquals(DetailsActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
