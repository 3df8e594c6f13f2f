/*
 * Runs on its own thread to post one score as a UTF-8 form to the address Prefs supplies. It then
 * turns the reply into a message for the activity's handler. A body of exactly "0" sends code 1,
 * any other body code 2, and any exception code 0. The connection manager is shut down in every
 * case.
 */
package sk.dorvaro.plumberadfree;

import android.content.Context;
import android.os.Message;

import java.io.BufferedInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.AllClientPNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.ByteArrayBuffer;

import sk.dorvaro.plumberadfree.helper.Prefs;

/**
 * Posts a score to the online highscore table and reports the result to the activity's handler.
 */
class ScoreSubmitter implements Runnable {
    final GameActivity activity;
    final String player;
    final int gameType;
    final int score;
    /**
     * Used only to look up the score server address.
     */
    final Context context;

    ScoreSubmitter(GameActivity activity, String player, int gameType, int score, Context context) {
        this.activity = activity;
        this.player = player;
        this.gameType = gameType;
        this.score = score;
        this.context = context;
    }

    public void run() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(7);
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(Prefs.getScoreServer(context));

        // A read that waits over 40 seconds throws and is reported as code 0.
        httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 40000);
        httpclient.getParams().setParameter(AllClientPNames.HTTP_CONTENT_CHARSET, "UTF-8");
        httpclient.getParams().setParameter(AllClientPNames.HTTP_ELEMENT_CHARSET, "UTF-8");
        nameValuePairs.add(new BasicNameValuePair("player", player));
        nameValuePairs.add(new BasicNameValuePair("gametype", "" + gameType));
        nameValuePairs.add(new BasicNameValuePair("score", "" + score));
        nameValuePairs.add(new BasicNameValuePair("when", "" + System.currentTimeMillis()));
        nameValuePairs.add(new BasicNameValuePair("andrid", AboutActivity.getDeviceCode()));

        try {
            // Add your data
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

            // Execute HTTP Post Request
            HttpResponse response = httpclient.execute(httppost);

            BufferedInputStream bis = new BufferedInputStream(response.getEntity().getContent());
            ByteArrayBuffer baf = new ByteArrayBuffer(1);
            int current;

            // Reads the whole body byte by byte into a buffer that grows as needed.
            while ((current = bis.read()) != -1) {
                baf.append((byte) current);
            }
            String response_text = new String(baf.toByteArray());
            Message msg = Message.obtain();
            // Only an exact "0" counts as success; a trailing newline gives code 2.
            if ("0".equals(response_text)) {
                msg.arg1 = 1;
            } else {
                msg.arg1 = 2;
            }
            // Delayed 50 ms; the handler then shows the toast on its own thread.
            activity.handler.sendMessageDelayed(msg, 50);
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.arg1 = 0;
            activity.handler.sendMessageDelayed(msg, 50);
        } finally {
            // Closes the connection and the reply stream.
            httpclient.getConnectionManager().shutdown();
        }
    }
}
