/*
 * Extends IntentHelper with common requests: opening a URL, sending text, picking a contact and
 * voice recognition, each tagged with a request code so results can be matched later. Recognition
 * results are read back from the returned Intent, and supported languages are delivered through a
 * callback.
 */
package su.j2e.af.system;

import android.content.Intent;

import java.util.List;

public interface CommonIntentHelper extends IntentHelper
{
    /**
     * Distinct values, one per kind of request, so a result or failure arriving with a code shows
     * which request it belongs to.
     */
    public final static int REQUEST_CODE_SHARE = 100;
    public final static int REQUEST_CODE_RATE = 101;
    public final static int REQUEST_CODE_OPEN = 102;
    public final static int REQUEST_CODE_SEND = 103;
    public final static int REQUEST_CODE_VIEW = 104;
    public final static int REQUEST_CODE_RECOGNIZE = 105;
    public final static int REQUEST_CODE_PICK = 106;

    void openUrl(String url, int requestCode);

    void send(String text, int requestCode);

    void pickContact(int requestCode);

    void recognizeVoice(int requestCode, String languageCode, String prompt);

    public List<String> getRecognitionResults(Intent result);

    public void getSupportedLang(SupportedLangCallback callback);

    public interface SupportedLangCallback
    {
        void onLangReceived(List<String> supportedList, List<String> preferenceList);
    }
}
