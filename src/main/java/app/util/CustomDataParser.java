/*
 * Converts bot-style activity response bodies into CustomData models. It unpacks attachments that
 * arrive either as Base64-encoded zlib payloads or as inline JSON, and it can later narrow a
 * compressed channel list to the channels present locally. parseCustomData first reads the body as
 * a lightweight partial model to inspect the first activity and attachment. Only for compressed
 * payloads does it re-read the body as the full ResponseModel. compressToBase64 and
 * decompressFromBase64 are the matching pair used in both directions, and every Gson instance
 * comes from createGson, so all parsing shares one registered adapter factory.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.callarix.android.models.aura.response.AuraChannelModel;
import com.callarix.android.models.aura.response.ChannelData;
import com.callarix.android.models.aura.response.CustomData;
import com.callarix.android.models.aura.response.CustomDataChannel;
import com.callarix.android.models.aura.response.Data;
import com.callarix.android.models.aura.response.DataAdditional;
import com.callarix.android.models.aura.response.From;
import com.callarix.android.models.aura.response.ResponseModel;
import com.callarix.android.models.aura.response.Status;
import com.callarix.android.models.aura.response.partialResponse.PartialActivity;
import com.callarix.android.models.aura.response.partialResponse.PartialResponseModel;
import com.callarix.android.models.database.entities.catalogModel.Self;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;

import app.net2.CollectionTypeAdapterFactory;
import logging.Logger;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; each method builds its Gson, buffers and zlib objects locally.
 */
public class CustomDataParser {

    /**
     * Mutates and returns the same customData. The first Data entry's rawZip is replaced by a
     * compressed list of only those channels that also exist in contentList. A null customData or
     * an empty data list is returned untouched.
     */
    public static CustomData filterChannelData(List<ChannelModel> contentList, CustomData customData) {

        List<ChannelModel> result = new ArrayList<>();

        if (customData != null && customData.getData() != null && !customData.getData().isEmpty()) {

            // Only the first data entry is read; any further entries are neither examined nor
            // rewritten.
            String decompressedData = decompressFromBase64(customData.getData().get(0).getRawZip());

            if (decompressedData != null) {
                CustomDataChannel channelData = parseCustomDataChannel(decompressedData);

                if (channelData != null) {
                    // Matching is by codCadenaTv. The result follows the payload's order, not
                    // contentList's, and payload codes with no local channel are dropped.
                    for (AuraChannelModel channelModel : channelData.getData()) {
                        ChannelModel item = ContentListUtils.INSTANCE.findChannelByCod(contentList, channelModel.getCodCadenaTv());

                        if (item != null) {
                            result.add(item);
                        }
                    }

                    // The rewritten payload has the shape {"type":"channel_list","data":[...]}.
                    // Exceptions thrown while building it are swallowed, so rawZip keeps its
                    // previous value in that case.
                    try {
                        JSONObject jsonObjectEnd = new JSONObject();
                        jsonObjectEnd.put("type", "channel_list");
                        JSONArray channelsFinalJson = JsonArrays.fromJsonObjects(result);
                        jsonObjectEnd.put("data", channelsFinalJson);

                        // Stored as Base64 of zlib-deflated UTF-8, the same encoding
                        // decompressFromBase64 reads.
                        customData.getData().get(0).setRawZip(compressToBase64(jsonObjectEnd.toString()));
                    } catch (Exception ee) {
                        //no-op
                    }
                }
            }
        }

        return customData;
    }

    /**
     * Returns null when the body is empty, has no first activity or no attachment, carries a
     * content type other than application/zip or application/json, or when a zip payload
     * decompresses to an empty string.
     */
    public static CustomData parseCustomData(String body) {

        PartialResponseModel partialResponseModel = parsePartialResponse(body);

        if (partialResponseModel != null && !partialResponseModel.getActivities().isEmpty() && partialResponseModel.getActivities().get(0) != null) {
            PartialActivity partialActivity = partialResponseModel.getActivities().get(0);

            if (partialActivity.getAttachments().isEmpty()) {
                return null;
            }

            Gson gson = createGson();

            // For a zip attachment, the Base64 content string is read from a second parse of the
            // body as the full ResponseModel.
            if (partialActivity.getAttachments().get(0).getContentType().equals("application/zip")) {

                ResponseModel responseModel = parseResponseModel(body);
                String content = responseModel.getActivities().get(0).getAttachments().get(0).getContent();
                String decompressedData = decompressFromBase64(content);

                if (!TextUtils.isEmpty(decompressedData)) {

                    // Gson fills the common fields, while the raw JSONObject is kept alongside to
                    // pull fields that are re-parsed or stored as raw strings according to the
                    // type.
                    CustomData customData = gson.fromJson(decompressedData, CustomData.class);

                    try {
                        JSONObject jsonObject = new JSONObject(decompressedData);

                        // For details, the data object is parsed as a DetailModel only to derive
                        // its self link via DetailHelper, which is then attached to the first Data
                        // entry.
                        if (customData.getType().equals("details")) {
                            if (!customData.getData().isEmpty()) {
                                DetailModel detailModel = gson.fromJson(jsonObject.getString("data"), DetailModel.class);
                                Self self = new Self();
                                self.setHref(DetailHelper.getSelfUrl(detailModel.getLinks()));
                                customData.getData().get(0).setSelf(self);
                            }
                        } else if (customData.getType().equals("content_list")) {
                            // For content_list without a self link, the still-compressed content
                            // is kept as rawZip, which is the form filterChannelData later
                            // decompresses.
                            if (!customData.getData().isEmpty() && customData.getData().get(0).getSelf() == null) {
                                customData.getData().get(0).setRawZip(content);
                            }
                        } else if (customData.getType().equals("remoteOn_playTo") || customData.getType().equals("remoteOn_zapTo")) {
                            // Remote play and zap commands keep data_additional as its raw JSON
                            // text. A missing key throws, is logged below, and the partly filled
                            // customData is still returned.
                            String dataAdditional = jsonObject.getString("data_additional");
                            customData.getData_additional().setRawString(dataAdditional);
                        } else {

                            // For any other type, the data list is replaced by a single Data built
                            // from the compressed content, so the payload stays compressed.
                            Data data = new Data(content);

                            customData.getData().clear();
                            customData.getData().add(data);
                        }
                    } catch (Exception e) {
                        // Errors here are only logged; the Gson-parsed customData is returned
                        // anyway.
                        Logger.error(e);
                    }

                    return customData;

                }
            } else if (partialActivity.getAttachments().get(0).getContentType().equals("application/json")) {

                try {

                    // For inline JSON, the content object is read directly from
                    // activities[0].attachments[0].content of the original body.
                    JSONObject jsonObject = new JSONObject(body);

                    JSONObject customDataJson = jsonObject.getJSONArray("activities").getJSONObject(0).
                            getJSONArray("attachments").getJSONObject(0).
                            getJSONObject("content");

                    // For details, a fresh CustomData is built from empty strings, one Data
                    // holding the derived self link, and a default DataAdditional and Status,
                    // instead of parsing the whole content.
                    if (customDataJson.getString("type").equals("details")) {
                        DetailModel detailModel = gson.fromJson(customDataJson.getString("data"), DetailModel.class);
                        Self self = new Self();
                        self.setHref(DetailHelper.getSelfUrl(detailModel.getLinks()));

                        Data data = new Data();
                        data.setSelf(self);

                        return new CustomData("", Collections.singletonList(data), new DataAdditional(), new Status("", null, ""), "details");
                    }

                    CustomData customData = gson.fromJson(customDataJson.toString(), CustomData.class);

                    // Unlike the zip branch, a missing data_additional here lands in the catch,
                    // and the method then returns null.
                    String dataAdditional = customDataJson.getString("data_additional");
                    customData.getData_additional().setRawString(dataAdditional);

                    return customData;

                } catch (JSONException e) {
                    Logger.log("Error parsing JSON type attachments -> %s", e.getMessage());
                }

            }
        }


        return null;
    }


    /**
     * Returns the first activity's channelData only when its sender has a non-empty name other
     * than AssistantBotUser. Messages from that name, unnamed senders and empty bodies yield null.
     */
    public static ChannelData extractChannelData(String body) {
        PartialResponseModel partialResponseModel = parsePartialResponse(body);

        if (partialResponseModel != null && !partialResponseModel.getActivities().isEmpty() && partialResponseModel.getActivities().get(0).getFrom() != null) {


            From from = partialResponseModel.getActivities().get(0).getFrom();
            String fromName = "";
            if (from != null && !TextUtils.isEmpty(from.getName()))
                fromName = from.getName();


            if (!TextUtils.isEmpty(fromName) && fromName.compareTo("AssistantBotUser") != 0) {
                return partialResponseModel.getActivities().get(0).getChannelData();
            }
        }
        return null;
    }

    /**
     * Any exception, such as from a null data, is logged and turns into a null return.
     */
    public static String compressToBase64(String data) {

        try {
            final byte[] input = data.getBytes(StandardCharsets.UTF_8);

            // Default Deflater settings produce a zlib-wrapped stream, which is what the default
            // Inflater in decompressFromBase64 expects.
            Deflater deflater = new Deflater();

            deflater.setInput(input);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(input.length);
            // finish() must come before the loop. Without it, deflate stops producing output once
            // the input is consumed, finished() never turns true, and the loop would not end.
            deflater.finish();
            byte[] buffer = new byte[2048];

            // Output is drained in chunks of at most 2048 bytes; for example, 5000 compressed
            // bytes typically come out as 2048, 2048 and 904.
            while (!deflater.finished()) {
                int count = deflater.deflate(buffer);
                byteArrayOutputStream.write(buffer, 0, count);
            }
            // end() releases the native zlib memory; the Deflater cannot be used after this.
            deflater.end();

            byteArrayOutputStream.close();
            final byte[] compressedBytes = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks into long output, which decoding with DEFAULT
            // accepts.
            final byte[] compressedBase64Bytes = Base64.encode(compressedBytes, Base64.DEFAULT);

            return new String(compressedBase64Bytes, StandardCharsets.UTF_8);

        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Inverse of compressToBase64: it Base64-decodes, inflates and returns UTF-8 text. A corrupt
     * stream stops at the first DataFormatException and returns whatever was inflated before it.
     */
    public static String decompressFromBase64(String base64Data) {

        byte[] decompressBytes = new byte[2048];
        int count = 0;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        final byte[] input = Base64.decode(base64Data, Base64.DEFAULT);
        Inflater decompresser = new Inflater();

        try {
            decompresser.setInput(input);

            // Each pass inflates up to 2048 bytes, and count totals them, so it always equals the
            // bytes written to outputStream.
            while (!decompresser.finished()) {
                int datacount = 0;
                try {
                    datacount = decompresser.inflate(decompressBytes);
                    count += datacount;

                } catch (DataFormatException e) {
                    Logger.error(e);
                    break;
                }
                outputStream.write(decompressBytes, 0, datacount);
                // Breaks when no progress is possible. A truncated stream leaves needsInput true
                // and a stream built with a preset dictionary needs one; either case keeps
                // finished() false and would otherwise loop forever.
                if (datacount == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    break;
                }
            }

        } finally {
            // Frees the native Inflater memory even if inflate throws something other than
            // DataFormatException.
            decompresser.end();
        }


        // An empty input decodes to no bytes, inflates nothing and comes back as an empty string
        // rather than null.
        return bytesToString(outputStream.toByteArray(), count);
    }

    /**
     * Each call builds a new Gson with CollectionTypeAdapterFactory registered, and every parse in
     * this class goes through it.
     */
    public static Gson createGson() {
        return new GsonBuilder().registerTypeAdapterFactory(new CollectionTypeAdapterFactory()).create();
    }

    /**
     * Returns null for a null or empty body; malformed JSON makes Gson throw, and that exception
     * is not caught here.
     */
    private static PartialResponseModel parsePartialResponse(String body) {

        PartialResponseModel partialResponseModel = null;

        Gson gson = createGson();

        if (!TextUtils.isEmpty(body)) {
            partialResponseModel = gson.fromJson(body, PartialResponseModel.class);
        }

        return partialResponseModel;
    }

    private static ResponseModel parseResponseModel(String body) {

        ResponseModel responseModel = null;

        Gson gson = createGson();

        if (!TextUtils.isEmpty(body)) {
            responseModel = gson.fromJson(body, ResponseModel.class);
        }

        return responseModel;
    }

    /**
     * Follows the same empty-body rule as the other parse helpers and is applied to already
     * decompressed text.
     */
    private static CustomDataChannel parseCustomDataChannel(String body) {

        CustomDataChannel customDataChannel = null;

        Gson gson = createGson();

        if (!TextUtils.isEmpty(body)) {
            customDataChannel = gson.fromJson(body, CustomDataChannel.class);
        }

        return customDataChannel;
    }


    /**
     * count comes from the inflate loop and matches bytes.length, so the whole buffer is decoded;
     * an empty array short-circuits to an empty string.
     */
    private static String bytesToString(byte[] bytes, int count) {

        return bytes.length > 0 ? new String(bytes, 0, count, StandardCharsets.UTF_8) : "";
    }
}
