/*
 * Decodes Aura bot responses, whose first activity may carry an attachment that is either base64
 * text of zlib-compressed JSON ("application/zip") or plain JSON ("application/json").
 * parseCustomData reads the response with Gson into partial and full models, inflates zip content
 * with inflateFromBase64 and keeps some parts as raw strings or re-encoded base64 for later use.
 * attachChannelList reverses that path: it inflates a stored raw zip, swaps its channel codes for
 * local ChannelModel objects and deflates the result back with deflateToBase64. Each parse builds
 * a fresh Gson from createGson.
 */
package app.util3;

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
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.utils.ListSingleObjectAdapterFactory;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public class AuraResponseParser {


    /**
     * The characteristic is changed in place and returned, including when it is null or has no
     * data. Only the first data element's raw zip is read and replaced.
     */
    public static CustomData attachChannelList(List<ChannelModel> channelList, CustomData characteristic) {
        List<ChannelModel> newChannelList = new ArrayList<>();
        if (characteristic != null &&
                characteristic.getData() != null &&
                !characteristic.getData().isEmpty()) {
            String deflate = inflateFromBase64(characteristic.getData().get(0).getRawZip());
            if (deflate != null) {
                CustomDataChannel customDataChannel = parseCustomDataChannel(deflate);
                if (customDataChannel != null) {
                    // Channels keep the order of the response; a code with no match in channelList
                    // is dropped, so the rebuilt list may be shorter.
                    for (AuraChannelModel aura : customDataChannel.getData()) {
                        ChannelModel channel = CollectionUtils.instance.findChannelByCod(channelList, aura.getCodCadenaTv());
                        if (channel != null) {
                            newChannelList.add(channel);
                        }
                    }
                    // If building the JSON throws, setRawZip is never reached and the original
                    // compressed value stays. The new payload has the form
                    // {"type":"channel_list","data":[...]}.
                    try {
                        JSONObject channelListRoot = new JSONObject();
                        channelListRoot.put("type", "channel_list");
                        channelListRoot.put("data", JsonArrays.toJsonSerializableArray(newChannelList));
                        characteristic.getData().get(0).setRawZip(deflateToBase64(channelListRoot.toString()));
                    } catch (Exception ex) {
                    }
                }
            }
        }
        return characteristic;
    }

    /**
     * Returns null when there is no first activity or attachment, when the content type is neither
     * zip nor JSON, when inflation fails or gives empty text, or when the JSON branch throws
     * JSONException.
     */
    public static CustomData parseCustomData(String content) {
        PartialResponseModel partialResponseModel = parsePartialResponse(content);
        // verify if contains an attachment
        if (partialResponseModel != null &&
                !partialResponseModel.getActivities().isEmpty() &&
                partialResponseModel.getActivities().get(0) != null) {
            PartialActivity partialActivity = partialResponseModel.getActivities().get(0);
            if (!partialActivity.getAttachments().isEmpty()) {
                Gson gson = AuraResponseParser.createGson();
                if (partialActivity.getAttachments().get(0).getContentType().equals("application/zip")) {
                    // The attachment content is taken from a second, full parse of the same text
                    // through ResponseModel; the partial model above only serves to check
                    // structure and content type.
                    String base64 = parseResponse(content).getActivities().get(0).getAttachments().get(0).getContent();
                    String deflate = inflateFromBase64(base64);
                    if (!TextUtils.isEmpty(deflate)) {
                        // The inflated text is parsed twice: Gson gives the typed CustomData, and
                        // JSONObject gives raw access to fields that are kept as strings.
                        CustomData attachment = gson.fromJson(deflate, CustomData.class);
                        try {
                            JSONObject root = new JSONObject(deflate);
                            if (attachment.getType().equals("details")) {
                                if (!attachment.getData().isEmpty()) {
                                    DetailModel detail = gson.fromJson(root.getString("data"), DetailModel.class);
                                    // Only the "self" link of the detail is kept; it is set on the
                                    // first data element.
                                    Link link = LinkFinder.findLinkInList(detail.getLinks(), "self", null, null);
                                    attachment.getData().get(0).setDetailLink(link);
                                }
                            } else if (attachment.getType().equals("content_list")) {
                                if (!attachment.getData().isEmpty()) {
                                    Data data = attachment.getData().get(0);
                                    // Content lists without a self link keep the whole compressed
                                    // attachment as their raw zip, the form that attachChannelList
                                    // later inflates.
                                    if (data.getSelf() == null) {
                                        data.setRawZip(base64);
                                    }
                                }
                            } else if (attachment.getType().equals("remoteOn_playTo") || attachment.getType().equals("remoteOn_zapTo")) {
                                String data_additional = root.getString("data_additional");
                                DataAdditional dataAdditional = attachment.getData_additional();
                                // The remote play and zap types keep data_additional as its raw
                                // JSON text alongside the typed object.
                                dataAdditional.setRawString(data_additional);
                            } else {
                                // Other types drop their parsed data and keep one Data built from
                                // the compressed base64 attachment.
                                Data attachmentData = new Data(base64);
                                attachment.getData().clear();
                                attachment.getData().add(attachmentData);
                            }
                        } catch (Exception ex) {
                            // A parse failure here is only logged, and the Gson result is still
                            // returned, possibly without the extra fields set.
                            Logger.error(ex);
                        }
                        return attachment;
                    }
                } else if (partialActivity.getAttachments().get(0).getContentType().equals("application/json")) {
                    try {
                        JSONObject attachmentRoot = new JSONObject(content);
                        // Plain JSON attachments are read at activities[0].attachments[0].content
                        // from the original text, not from the Gson models.
                        JSONObject json = attachmentRoot.getJSONArray("activities").getJSONObject(0).getJSONArray("attachments").getJSONObject(0).getJSONObject("content");
                        //Si es un detalle, devolvemos customData con el link y sin data
                        if (json.getString("type").equals("details")) {
                            DetailModel detail = gson.fromJson(json.getString("data"), DetailModel.class);
                            Link link = LinkFinder.findLinkInList(detail.getLinks(), "self", null, null);
                            Data data = new Data();
                            data.setDetailLink(link);
                            // The detail result holds a single Data with just the self link, plus
                            // empty additional data and status.
                            return new CustomData("", Collections.singletonList(data), new DataAdditional(), new Status("", null, ""), "details");
                        } else {
                            CustomData attachment = gson.fromJson(json.toString(), CustomData.class);
                            String data_additional = json.getString("data_additional");
                            DataAdditional dataAdditional = attachment.getData_additional();
                            dataAdditional.setRawString(data_additional);
                            return attachment;

                        }

                    } catch (JSONException e) {
                        Logger.i("Error parsing JSON type attachments -> %s", e.getMessage());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first activity's channel data only when its sender name is non-empty and differs
     * from the name AuraMessageBuilder.createMessageActivity uses as sender. Activities sent under
     * that name, or with no sender, give null.
     */
    public static ChannelData parseChannelData(String content) {
        PartialResponseModel partialResponseModel = parsePartialResponse(content);
        // verify if contains a "channelData"
        if (partialResponseModel != null &&
                !partialResponseModel.getActivities().isEmpty() &&
                partialResponseModel.getActivities().get(0).getFrom() != null) {
            From from = partialResponseModel.getActivities().get(0).getFrom();
            if (from != null &&
                    !TextUtils.isEmpty(from.getName()) &&
                    from.getName().compareTo("DLUserAuraMovistarPlus") != 0) {
                return partialResponseModel.getActivities().get(0).getChannelData();
            }
        }
        return null;
    }

    /**
     * Compresses the UTF-8 bytes with a default Deflater and returns them as Base64.DEFAULT text,
     * which includes line breaks. Returns null if any step throws.
     */
    public static String deflateToBase64(String value) {
        byte dataOutput[] = null;
        String blockOffset = null;
        ByteArrayOutputStream outputStream = null;
        Deflater compresser = null;
        try {
            byte dataInput[] = value.getBytes(StandardCharsets.UTF_8);
            compresser = new Deflater();
            compresser.setInput(dataInput);
            outputStream = new ByteArrayOutputStream(dataInput.length);
            // finish() must come before the loop, or finished() never becomes true and the loop
            // would not end.
            compresser.finish();
            byte[] buffer = new byte[2048];
            while (!compresser.finished()) {
                int count = compresser.deflate(buffer);
                outputStream.write(buffer, 0, count);
            }
            outputStream.close();
            dataOutput = Base64.encode(outputStream.toByteArray(), Base64.DEFAULT);
            blockOffset = new String(dataOutput, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            Logger.error(ex);
        } finally {
            if (compresser != null) {
                // end() releases the Deflater's native memory on success and on failure.
                compresser.end();
            }
        }
        return blockOffset;
    }

    /**
     * Reverses deflateToBase64. It returns null unless the Inflater reaches the end of the
     * compressed stream, so a truncated or corrupt payload never yields partial text.
     */
    public static String inflateFromBase64(String value) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int size = 0;
        boolean complete = false;
        Inflater decompresser = null;
        try {
            byte dataInput[] = Base64.decode(value, Base64.DEFAULT);
            decompresser = new Inflater();
            decompresser.setInput(dataInput);
            byte[] buffer = new byte[2048];
            while (!decompresser.finished()) {
                int count = 0;
                try {
                    count = decompresser.inflate(buffer);
                    size += count;
                } catch (DataFormatException ex) {
                    Logger.error(ex);
                    break;
                }
                // Without this exit, truncated input or a stream that needs a preset dictionary
                // would make inflate return 0 forever and the loop would spin.
                if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    break;
                }
                outputStream.write(buffer, 0, count);
            }
            complete = decompresser.finished();
        } finally {
            decompresser.end();
        }
        if (!complete) {
            return null;
        }
        //  OutputStream: bytesToString
        return bytesToString(outputStream.toByteArray(), size);
    }

    /**
     * GSON
     */

    public static Gson createGson() {
        // A new Gson is built for each call, with ListSingleObjectAdapterFactory registered on it.
        return new GsonBuilder().registerTypeAdapterFactory(new ListSingleObjectAdapterFactory()).create();
    }

    private static PartialResponseModel parsePartialResponse(String content) {
        PartialResponseModel partialResponseModel = null;
        // Null or empty content skips Gson and gives null, so callers must check for null.
        if (!TextUtils.isEmpty(content)) {
            partialResponseModel = createGson().fromJson(content, PartialResponseModel.class);
        }
        return partialResponseModel;
    }

    private static ResponseModel parseResponse(String content) {
        ResponseModel responseModel = null;
        if (!TextUtils.isEmpty(content)) {
            responseModel = createGson().fromJson(content, ResponseModel.class);
        }
        return responseModel;
    }

    private static CustomDataChannel parseCustomDataChannel(String element) {
        CustomDataChannel customDataChannel = null;
        if (!TextUtils.isEmpty(element)) {
            customDataChannel = createGson().fromJson(element, CustomDataChannel.class);
        }
        return customDataChannel;
    }

    /**
     * An empty array gives an empty string without creating a String from bytes.
     */
    private static String bytesToString(byte[] array, int size) {
        String blockOffset = "";
        if (array.length > 0) {
            blockOffset = new String(array, 0, size, StandardCharsets.UTF_8);
        }
        return blockOffset;
    }

}
