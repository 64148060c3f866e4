package com.chad.sample.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one mp3 per aya of a sura, one after another, from the base URL in f_url[0], then
 * shows a Success or Failed toast.
 */
public class DownloadFileFromURL extends AsyncTask<String, String, Boolean> {

    private Long ayaCount;
    private String sura;
    private String aya;
    private Context context;

    public DownloadFileFromURL(Context context, String sura, Long ayaCount){
        this.context = context;
        this.sura = sura;
        this.ayaCount = ayaCount;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected void onProgressUpdate(String... progress) {
    }

    /**
     * The first exception stops the remaining ayas and returns false. Files already written are
     * kept.
     */
    @Override
    protected Boolean doInBackground(String... f_url) {
        try {
            // Creates the target folder, named after the base URL's last segment, with its
            // parents, before any file is opened in it.
            File mediaStorageDir = new File( Environment.getExternalStorageDirectory() + "/data/"+ApplicationHelper.getPackageName() + "/"  + new File(f_url[0]).getName());
            if (!mediaStorageDir.exists()){
                mediaStorageDir.mkdirs();
            }

            int count;

            // zero-pad sura and aya numbers to three digits
            if(sura.length() == 1){
                // A sura of three or more characters is left unchanged.
                sura = "00" + sura;
            }else if(sura.length() == 2){
                sura = "0" + sura;
            }

            // Ayas run from 1 to ayaCount inclusive. ayaCount is unboxed here, so it must not be
            // null.
            for(int a = 1;a < ayaCount + 1;a++){
                if(a >= 100){
                    aya = "" + a;
                }else if(a >= 10){
                    aya = "0" + a;
                }else{
                    aya = "00" + a;
                }

                // The file name is appended straight to the base URL: sura "2", aya 7 requests
                // base + "002007.mp3".
                URL url = new URL(f_url[0] + sura + aya + ".mp3");
                URLConnection conection = url.openConnection();
                conection.connect();
                // Get file length
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer, and the output stream to write it;
                // both are closed whether the copy ends or fails
                try (InputStream input = new BufferedInputStream(conection.getInputStream(), 8192);
                     OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/data/"+ApplicationHelper.getPackageName() + "/"  + new File(f_url[0]).getName() + "/" + sura + aya + ".mp3")) {
                    byte data[] = new byte[1024];

                    long total = 0;

                    // Progress is a percentage of the reported content length; total is long, so
                    // total*100 stays in range for large files.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress(""+(int)((total*100)/lenghtOfFile));

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();
                }

            }

        } catch (Exception e) {
            Log.e("Error: ", "" + e.getMessage());
            return false;
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean status) {
        if(status){
            Toast.makeText( context,
                    "Success", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText( context,
                    "Failed", Toast.LENGTH_LONG).show();
        }

    }

}
