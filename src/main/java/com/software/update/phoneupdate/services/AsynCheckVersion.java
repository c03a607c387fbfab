/*
 * Background task that downloads one store details page and extracts the version text that follows
 * the label. The page URL is the template with params[0] substituted, and the whole body is read
 * into memory before searching. The result reaches onPostExecute of a subclass or the caller of
 * get().
 */
package com.software.update.phoneupdate.services;

import android.os.AsyncTask;

import com.software.update.phoneupdate.models.EnomsNumber;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Reads the store version of one package from its details page. The page address is the system
 * property store.details.url (a format taking the package name). Gives "NotFoundApp" for a missing
 * page and null for any other failure.
 */
public class AsynCheckVersion extends AsyncTask<String, Void, String> {
    private static final String LABEL = "Current Version";

    @Override
    protected String doInBackground(String... params) {
        try {
            // The template's %s receives the package name. A test can point this at a local server
            // by setting the property before the task runs.
            String template = System.getProperty("store.details.url", "https://play.google.com/store/apps/details?id=%s&hl=en");
            URLConnection connection = new URL(String.format(template, params[0])).openConnection();
            // Connect and read each time out after 3 s. The resulting SocketTimeoutException falls
            // into the generic catch and yields null.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            StringBuilder page = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    page.append(line).append('\n');
                }
            } finally {
                // Closing in finally releases the connection stream even when readLine throws
                // midway.
                reader.close();
            }
            // A page without the label gives null, the same result as a network failure.
            int at = page.indexOf(LABEL);
            if (at < 0) {
                return null;
            }
            // The first non-empty text after the label, tags stripped, is the version.
            for (String text : page.substring(at + LABEL.length()).split("<[^>]*>|\n")) {
                if (!text.trim().isEmpty()) {
                    return text.trim();
                }
            }
            return null;
        } catch (FileNotFoundException e) {
            // HTTP 404 and a missing file: page both end here.
            return EnomsNumber.Error.NotFoundApp.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
