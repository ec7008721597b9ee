/*
 * Robolectric tests that run the Login screen and the token service against the Firebase stubs.
 * The first test checks that one submitted form reaches a local file, the in-memory database, the
 * topic set and a toast. The second checks that the service caches the token in preferences.
 */
package com.cylarix.winterweathernotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The stub gives the same random token for the whole JVM, so this value matches what Login and
     * the service record.
     */
    String id = FirebaseInstanceId.getInstance().getToken();

    @Test
    public void send() throws Exception {
        Login l = Robolectric.setupActivity(Login.class);
        // This click comes before any field is filled; the checks below look only at the state
        // after the second click.
        l.findViewById(R.id.buttonSend).performClick();
        l.<EditText>findViewById(R.id.editName).setText("Ann");
        l.<EditText>findViewById(R.id.editGroup).setText("north");
        l.<EditText>findViewById(R.id.editEmail).setText("a@b.c");
        l.findViewById(R.id.buttonSend).performClick();

        // The file lines are ordered name, email, group, token, which differs from the User order
        // checked below.
        assertEquals(List.of("Ann", "a@b.c", "north", id), Files.readAllLines(l.getFileStreamPath("skywatch.txt").toPath()));
        // Only the first map entry is read, so exactly one write is expected; the static map is
        // never cleared.
        var e = DatabaseReference.values.entrySet().iterator().next();
        assertTrue(e.getKey().startsWith("/users/"));
        User u = (User) e.getValue();
        assertEquals(List.of("Ann", "north", "a@b.c", id), List.of(u.getName(), u.getGroup(), u.getEmail(), u.getID()));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("north"));
        // Login must have started the token service.
        assertEquals(MyAndroidFirebaseInstanceIdService.class.getName(), shadowOf(l).getNextStartedService().getComponent().getClassName());
        assertEquals("File saved successfully!", ShadowToast.getTextOfLatestToast());
        // After a successful save, the send button must no longer be found among the activity's
        // views.
        assertNull(l.findViewById(R.id.buttonSend));
    }

    @Test
    public void serviceSavesToken() {
        var s = Robolectric.buildService(MyAndroidFirebaseInstanceIdService.class).create().startCommand(0, 1).get();
        assertEquals(id, s.getSharedPreferences(Utility.PREFS, 0).getString(Utility.TOKEN, null));
        assertTrue(shadowOf(s).isStoppedBySelf());
    }
}
