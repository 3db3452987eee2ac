/*
 * Turns a JSON command string into an MSPRequest and builds JSON replies that wrap a value under
 * the "result" key. splitIntoFields fills class, method, callback and parameters when present, and
 * returns null if the text or the parameters field cannot be parsed. The JSONResponse overloads
 * wrap a nested object, a string, an int or a Boolean.
 */
package com.callarix.android.views.player.ads;

import movistar.msp.player.msp.MSPRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public class AdsInteractiveUtils {
    public static MSPRequest splitIntoFields(String jsonCommand) {
        MSPRequest jsonRequest = new MSPRequest();
        JSONObject jsonObject;

        Logger.d("+( " + jsonCommand + ")");
        try {
            jsonObject = new JSONObject(jsonCommand);

            // isNull is true for a missing key and for JSON null alike, so either leaves that
            // request field unset.
            if (!jsonObject.isNull("className")) {
                String className = jsonObject.getString("className");
                jsonRequest.setClass(className);
            }

            if (!jsonObject.isNull("method")) {
                String methodName = jsonObject.getString("method");
                // Only the part before the first colon is kept: "play:withUrl:" becomes "play".
                if (methodName.indexOf(':') != -1)
                    methodName = methodName.substring(0, methodName.indexOf(':'));
                jsonRequest.setMethod(methodName);
            }

            if (!jsonObject.isNull("callback")) {
                String callback = jsonObject.getString("callback");
                jsonRequest.setCallback(callback);
            }

            if (!jsonObject.isNull("parameters")) {
                // A parameters value that is not an array throws here, and the whole request
                // becomes null.
                JSONArray parsJSon = jsonObject.getJSONArray("parameters");
                // Parameters pass through their JSON text, so string values keep their quotes:
                // ["a",2] gives "\"a\"" and "2". A comma inside a quoted value stays in it.
                jsonRequest.setParams(splitIntoArguments(parsJSon.toString()));
            }

        } catch (JSONException e) {
            Logger.error(e.toString());
            Logger.exception(e);
            Logger.d("+( " + jsonCommand + ") = null");
            // Callers receive null for any malformed command and must check for it.
            return null;
        }

        return jsonRequest;
    }

    // Strips the surrounding brackets and splits the values by commas.
    private static String[] splitIntoArguments(String stringValues) {
        Logger.trace("+");
        String[] arguments = null;

        if (stringValues != null) {
            // Only the first '[' and the last ']' count, and only commas outside quoted strings
            // split, so a nested array is still cut: [[1,2],3] gives "[1", "2]" and "3".
            if (stringValues.indexOf("[") != -1)
                stringValues = stringValues.substring(stringValues.indexOf("[") + 1);

            if (stringValues.indexOf("]") != -1)
                stringValues = stringValues.substring(0, stringValues.lastIndexOf("]"));

            // An empty array yields one empty string rather than no elements, because the text
            // after the last comma is always kept.
            List<String> pieces = new ArrayList<>();
            boolean quoted = false;
            int start = 0;
            for (int i = 0; i < stringValues.length(); i++) {
                char c = stringValues.charAt(i);
                // A backslash skips the next character, so an escaped quote inside a string does
                // not toggle the quoted state: the text "x\",y",3 still splits into two pieces.
                if (c == '\\')
                    i++;
                else if (c == '"')
                    quoted = !quoted;
                else if (c == ',' && !quoted) {
                    pieces.add(stringValues.substring(start, i));
                    start = i + 1;
                }
            }
            // The text after the last comma is added after the loop, since no comma ends it.
            pieces.add(stringValues.substring(start));
            arguments = pieces.toArray(new String[0]);
        }

        Logger.i(Arrays.toString(arguments));
        Logger.trace("-");
        return arguments;
    }

    public static JSONObject JSONResponse(String text, boolean resultado) {
        JSONObject json = null;

        Logger.trace("+");

        // When true, text must be a JSON object and is nested: {"a":1} gives {"result":{"a":1}}.
        // If it does not parse, json is still null and null is returned.
        if (resultado) {
            try {
                json = new JSONObject(text);
                JSONObject result = json;
                json = new JSONObject();
                json.put("result", result);
            } catch (JSONException e) {
                Logger.exception(e);
            }
        } else {
            // When false, the text is stored as a plain string: "ok" gives {"result":"ok"}.
            json = new JSONObject();
            try {
                json.put("result", text);
            } catch (JSONException e) {
                Logger.error(e.toString());
                Logger.exception(e);
            }
        }
        Logger.trace("-");
        return json;
    }

    public static JSONObject JSONResponse(int resultado) {

        JSONObject json = new JSONObject();

        try {
            // For example, 5 gives {"result":5}.
            json.put("result", resultado);
        } catch (JSONException e) {
            Logger.error(e.toString());
            Logger.exception(e);
        }

        Logger.i("-(" + resultado + ") = " + json.toString());

        return json;
    }

    public static JSONObject JSONResponse(Boolean resultado) {
        JSONObject json;


        Logger.trace("+");

        json = new JSONObject();
        try {
            // For example, true gives {"result":true}.
            json.put("result", resultado);
        } catch (JSONException e) {
            Logger.error(e.toString());
            Logger.exception(e);
        }

        Logger.i(json.toString());
        Logger.trace("-");
        return json;
    }
}
