package sk.dorvaro.plumberadfree;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.ByteArrayBuffer;

import sk.dorvaro.plumberadfree.helper.Prefs;

/**
 * Posts one high score and marks it sent only when the server answers exactly "0". It does
 * blocking network I/O, so run it off the main thread.
 */
class MenuActivity$18 implements Runnable {
	final MenuActivity activity;

	MenuActivity$18(MenuActivity activity, String player, int gameType, int score, int mode) {
		this.activity = activity;
		this.player = player;
		this.gameType = gameType;
		this.score = score;
		this.mode = mode;
	}

    final String player;
    final int gameType;
    final int score;
    final int mode;

    public void run() {
        HttpClient mHttpClient;
        HttpPost request;
        HttpResponse response;
        InputStream content;
        // 7 is only the initial capacity; three pairs are added.
        List<NameValuePair> params = new ArrayList<NameValuePair>(7);
        String result;

        mHttpClient = new DefaultHttpClient();
        request = new HttpPost(Prefs.getScoreServer(activity));
        // A read timeout of 40000 ms means 40 seconds without data before the read fails.
        mHttpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, new Integer(40000));
        mHttpClient.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, HTTP.UTF_8);
        mHttpClient.getParams().setParameter(CoreProtocolPNames.HTTP_ELEMENT_CHARSET, HTTP.UTF_8);

        params.add(new BasicNameValuePair("player", player));
        params.add(new BasicNameValuePair("gametype", gameType + ""));
        params.add(new BasicNameValuePair("score", score + ""));

        try {
            // Fields are form-encoded as UTF-8, matching the charset parameters set above.
            request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            response = mHttpClient.execute(request);

            content = response.getEntity().getContent();

            BufferedInputStream bufferedInputStream = new BufferedInputStream(content);

            /* Read the response byte by byte into a buffer */
            int readBytes = 0;
            ByteArrayBuffer byteArray = new ByteArrayBuffer(1);
            // Reads one byte per call; the buffer grows from its initial size of 1 as needed.
            while ((readBytes = bufferedInputStream.read()) != -1)
            {
                byteArray.append((byte) readBytes);
            }

            // Decodes the response with the platform default charset.
            result = new String(byteArray.toByteArray());
        }
        catch (Exception e) {
            // Any failure, including timeout or encoding errors, returns without marking the score
            // sent.
            return;
        }
        finally {
            // Closes the connection and the reply stream.
            mHttpClient.getConnectionManager().shutdown();
        }

        // Any other body, including "0" followed by a newline or spaces, leaves the score
        // unmarked.
        if ("0".equals(result)) {
            // The score is marked by mode, not by gameType.
            HighscoreActivity.markScoreSent(activity, mode);
        }
    }

}
