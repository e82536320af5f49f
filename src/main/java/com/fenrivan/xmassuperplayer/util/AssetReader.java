/*
 * Reads a text asset by path into one string.
 */
package com.fenrivan.xmassuperplayer.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAssetText(Context ctx, String url) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(ctx.getAssets().open(url)));
            String temp;

            while ((temp = br.readLine()) != null) {
                // readLine drops line breaks and none are added back, so lines "a" and "b" come
                // out as "ab".
                sb.append(temp);
            }
        } catch (IOException e) {
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
            }
        }
        // On IOException the text read so far is returned, empty if the open failed.
        return sb.toString();
    }
}
