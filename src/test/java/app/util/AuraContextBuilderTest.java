package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.callarix.android.models.aura.Action;
import com.callarix.android.models.aura.DeviceAuraModel;
import com.callarix.android.models.aura.request.AuraRequest;
import com.callarix.android.models.aura.response.Entity;
import com.callarix.android.models.aura.response.Value;
import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The activity the assistant posts to the bot: what the user said or chose, how (typed, spoken,
 * chosen), where in the app, and who the user is; the bot parses it as JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraContextBuilderTest {

    private UserDataModel user;
    private AppPreferences preferences;

    @Before
    public void setUp() {
        InitDataModel initData = new InitDataModel();
        initData.setAccountNumber("20000001");
        initData.setSuscripcion("BASIC,SPORT");
        initData.setIdPerfil("1");
        initData.setDemarcation(7);
        CommonValuesModel common = new CommonValuesModel();
        common.setSelectedProfileId(2);
        user = new UserDataModel();
        user.setInitDataModel(initData);
        user.setCommonValuesModel(common);
        user.setDeviceIdModel(new DeviceIdModel("device-1"));
        preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.setStateAutologin("A");
    }

    private JsonObject message(AuraRequest request, List<DeviceAuraModel> devices, String dialogContext) {
        Object context = AuraContextBuilder.buildRequest(user, preferences, null, null, devices, request, dialogContext);
        Object message = AuraContextBuilder.buildMessage(context, request.getUserText(), "user-1");
        return JsonParser.parseString(message.toString()).getAsJsonObject();
    }

    private static AuraRequest request(int type, String position, String text, boolean typed) {
        AuraRequest request = new AuraRequest();
        request.setTypeOfRequest(type);
        request.setAppPosition(position);
        request.setUserText(text);
        request.setTextFromKeyboard(typed);
        return request;
    }

    @Test
    public void aTypedPhraseGoesAsTextWithWhereAndWhoAndTheLastDialogContext() {
        DeviceAuraModel box = new DeviceAuraModel();
        box.setFriendlyName("Salon");
        box.setDeviceID("stb-1");
        box.setRemotePlayAllowed(true);
        box.setRemotePlayOn(false);

        JsonObject sent = message(request(2, "portada_ficha", "harbour", true), Collections.singletonList(box),
                "[{\"text\":\"harbour\"}]");

        assertEquals("message", sent.get("type").getAsString());
        assertEquals("harbour", sent.get("text").getAsString());
        assertEquals("user-1", sent.getAsJsonObject("from").get("id").getAsString());
        JsonObject channelData = sent.getAsJsonObject("channelData");
        assertFalse(channelData.has("auraCommand"));
        assertEquals("harbour", channelData.getAsJsonArray("dialogContext").get(0).getAsJsonObject().get("text").getAsString());
        JsonObject app = channelData.getAsJsonObject("appContext");
        assertEquals("text", app.getAsJsonObject("channel").get("modality").getAsString());
        assertEquals("device-1", app.getAsJsonObject("device").get("deviceId").getAsString());
        JsonObject screen = app.getAsJsonObject("application").getAsJsonObject("screenId");
        assertEquals("portada_ficha", screen.get("id").getAsString());
        assertEquals("FICHA", screen.get("mne").getAsString());
        assertEquals("FICHA", screen.get("pg").getAsString());
        // Autologin state "A" is outside the home network.
        assertEquals("outsidehome", app.getAsJsonObject("location").get("logical").getAsString());
        JsonObject who = app.getAsJsonObject("userContext");
        assertEquals("20000001", who.get("userAccountNumber").getAsString());
        assertEquals("BASIC,SPORT", who.get("userProductList").getAsString());
        assertEquals(2, who.get("suprof").getAsInt());
        assertEquals("7", who.get("demarcation").getAsString());
        assertEquals("stb-1", who.getAsJsonArray("userSTBList").get(0).getAsJsonObject().get("deviceId").getAsString());
    }

    @Test
    public void aChosenCardGoesAsAFormWithItsActionAndNoDialogContext() {
        Entity id = new Entity(1.0, "contentId", "7001", "");
        Action card = new Action(true, "", "button", "The Long Harbour", "postBack",
                new Value(Collections.singletonList(id), "tv.details"));
        AuraRequest chosen = request(4, "portada_general", card.getText(), false);
        chosen.setSuggestionBotResponse(card);
        preferences.setStateAutologin("H");
        user.getInitDataModel().setDemarcation(null);

        JsonObject sent = message(chosen, null, "[{\"text\":\"harbour\"}]");

        assertEquals("The Long Harbour", sent.get("text").getAsString());
        JsonObject channelData = sent.getAsJsonObject("channelData");
        assertFalse(channelData.has("dialogContext"));
        JsonObject command = channelData.getAsJsonObject("auraCommand");
        assertEquals("postBack", command.get("type").getAsString());
        assertEquals("tv.details", command.getAsJsonObject("value").get("intent").getAsString());
        assertEquals("7001", command.getAsJsonObject("value").getAsJsonArray("entities").get(0).getAsJsonObject().get("value").getAsString());
        JsonObject app = channelData.getAsJsonObject("appContext");
        assertEquals("form", app.getAsJsonObject("channel").get("modality").getAsString());
        assertEquals("PORTADA", app.getAsJsonObject("application").getAsJsonObject("screenId").get("mne").getAsString());
        assertEquals("home", app.getAsJsonObject("location").get("logical").getAsString());
        assertFalse(app.getAsJsonObject("userContext").has("demarcation"));
        assertEquals(0, app.getAsJsonObject("userContext").getAsJsonArray("userSTBList").size());
        // A chosen action counts as text: its reply is not spoken.
        assertTrue(AuraContextBuilder.isTextInput(chosen));
    }

    @Test
    public void aTypedPhraseWithQuotesGoesAsTheSameText() {
        String said = "play \"The Long Harbour\"";
        assertEquals(said, message(request(2, "portada_general", said, true), null, null).get("text").getAsString());
    }

    @Test
    public void aSpokenPhraseIsAudioAndTheOpeningMessageIsAnInitCommandWithoutText() {
        AuraRequest spoken = request(2, "portada_general", "harbour", false);
        assertEquals("audio", message(spoken, null, null).getAsJsonObject("channelData")
                .getAsJsonObject("appContext").getAsJsonObject("channel").get("modality").getAsString());
        assertFalse(AuraContextBuilder.isTextInput(spoken));

        for (String kind : new String[] {"init", "post_init"}) {
            AuraRequest opening = request(1, "portada_general", kind, false);
            opening.setTypeOfMessageToAura(kind);

            JsonObject sent = message(opening, null, null);

            assertEquals("", sent.get("text").getAsString());
            JsonObject channelData = sent.getAsJsonObject("channelData");
            assertEquals("text", channelData.getAsJsonObject("appContext").getAsJsonObject("channel").get("modality").getAsString());
            JsonObject command = channelData.getAsJsonObject("auraCommand");
            assertEquals("init", command.get("type").getAsString());
            assertEquals("tv.init", command.getAsJsonObject("value").get("intent").getAsString());
            assertEquals(kind.equals("init") ? "start" : "post_start", command.getAsJsonObject("value")
                    .getAsJsonArray("entities").get(0).getAsJsonObject().get("value").getAsString());
        }
    }

    @Test
    public void aCatchupProgrammeOnTheBoxIsSentWithItsChannelAsTheService() {
        STBMetadata playing = new STBMetadata();
        playing.setMnemonic("Video");
        playing.setService("catchup");
        playing.setContentID(7001);
        playing.setServiceID(77);
        playing.setSeriesID(5);

        Object context = AuraContextBuilder.buildRequest(user, preferences, null, playing, null,
                request(2, "portada_general", "harbour", false), null);
        JsonObject sent = JsonParser.parseString(AuraContextBuilder.buildMessage(context, "harbour", "user-1").toString()).getAsJsonObject();

        JsonObject shown = sent.getAsJsonObject("channelData").getAsJsonObject("appContext")
                .getAsJsonObject("application").getAsJsonObject("playing");
        assertEquals("cutv", shown.get("type").getAsString());
        assertEquals("77", shown.get("serviceID").getAsString());
    }
}
