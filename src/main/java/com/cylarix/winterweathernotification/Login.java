/*
 * Collects a name, group and email on the login screen and, when the button is pressed, writes
 * them with the device's Firebase instance token to a private file. It then subscribes to a
 * messaging topic named after the group and pushes a User record under "users". These steps run in
 * that order inside one click handler. A file-open failure shows a toast and ends the process,
 * while a rejected topic name stops before the database write.
 */
package com.cylarix.winterweathernotification;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class Login extends AppCompatActivity {

    /**
     * Root of the database; the two child references below are derived from it once in onCreate.
     */
    private DatabaseReference mDatabase;
    private DatabaseReference userCloudEndPoint;
    private DatabaseReference tagCloudEndPoint;
    private static final String TAG = "MyAndroidFCMService";
    FirebaseDatabase FireDB = FirebaseDatabase.getInstance();
    public String PhID;
    public String fna;
    public String userID;
    DatabaseReference dbRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Each submission adds a new child here through push().
        userCloudEndPoint = mDatabase.child("users");
        tagCloudEndPoint = mDatabase.child("tags");

        getFilesDir().getAbsolutePath();

        // Read when the screen is created, then replaced in the click handler before anything is
        // saved.
        PhID=FirebaseInstanceId.getInstance().getToken();
        final EditText nameEdit = findViewById(R.id.editName);
        final EditText groupEdit = findViewById(R.id.editGroup);
        final EditText emailEdit = findViewById(R.id.editEmail);
        Button buttonSend = findViewById(R.id.buttonSend);
        buttonSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // MODE_PRIVATE truncates an existing file, so each submission overwrites the
                // previous one.
                String file = "skywatch.txt";

                try{
                    //  Create file if it does not exist
                    FileOutputStream fOut = openFileOutput(file,MODE_PRIVATE);
                    PrintWriter osw = new PrintWriter(new OutputStreamWriter(fOut));

                    // The same views as the final locals above, looked up again by ID.
                    EditText editName    = findViewById(R.id.editName);
                    String strNM = editName.getText().toString();

                    EditText editGroup    = findViewById(R.id.editGroup);
                    String strGP = editGroup.getText().toString();

                    EditText editEmail    = findViewById(R.id.editEmail);
                    String strEmail = editEmail.getText().toString();

                    // The service is started before the ID is read from Utility.
                    Intent intent = new Intent(getApplicationContext(), MyAndroidFirebaseInstanceIdService.class);
                    Log.d(getClass().getSimpleName(), "Starting MyFirebaseInstanceIdService");
                    startService(intent);

                    PhID = Utility.getFirebaseInstanceId(getApplicationContext());

                    // Lines are stored as name, email, group, token; any reader must use this
                    // order, which differs from the form's order of name, group, email.
                    osw.println(strNM);
                    osw.println(strEmail);
                    osw.println(strGP);
                    osw.println(PhID);

                    osw.flush();
                    osw.close();

                    User newUser = new User();
                    newUser.setName(strNM);
                    newUser.setGroup(strGP);
                    newUser.setemail(strEmail);
                    newUser.setID(PhID);

                    // The group text doubles as the topic name, so text the topic rules reject,
                    // such as one containing a space, throws here.
                    try{
                        FirebaseMessaging.getInstance().subscribeToTopic(strGP);
                    }catch(IllegalArgumentException iae){
                        Toast.makeText(v.getContext(),iae.getMessage(),Toast.LENGTH_LONG).show();
                        // Returning here leaves the file already written but no database record.
                        return;
                    }
                    // push() generates a unique key, so repeated submissions add records instead
                    // of replacing one.
                    userCloudEndPoint.push().setValue(newUser).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                        }
                    });

                    Toast.makeText(getBaseContext(),"File saved successfully!",
                            Toast.LENGTH_SHORT).show();
                    // Swaps the layout within this activity, so the form views are no longer
                    // shown.
                    setContentView(R.layout.activity_welcome);
                }catch(IOException ioe){
                    // Only openFileOutput can raise this, because PrintWriter does not throw on
                    // write or close errors.
                    Toast t = Toast.makeText(v.getContext(),ioe.getMessage(),
                            Toast.LENGTH_LONG);
                    t.show();
                    //  Close activity if file cannot be modified
                    finish();
                    System.exit(0);
                }}
        });
    }


}
