package com.dralavo.elektroservice.net;

import static com.dralavo.elektroservice.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.model.api.AllServices;
import com.dralavo.elektroservice.model.api.Message;
import com.dralavo.elektroservice.model.api.MessageResponse;
import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.model.api.PersonResponseBody;
import com.dralavo.elektroservice.model.api.Service;
import com.dralavo.elektroservice.utils.SettingsApp;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's ApiManager against the stand-in server; the account and card come from its seed.txt. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    private static final String PHONE = "375291234567", PASSWORD = "123456", CARD = "222222";

    @Rule
    public StubServerRule server = new StubServerRule();

    private ApiManager api;

    @Before
    public void buildApi() {
        api = server.api();
    }

    @Test
    public void registersWithTheSmsCodeThenLogsInAndReadsTheProfile() throws Exception {
        PersonResponse person = new PersonResponse();
        person.setTelephone("+375 (29) 765 43 21");
        person.setName("Ann");
        person.setSurname("Lee");
        person.setPasswordConfirm("secret");
        assertEquals(1015, await(api.register(person)).getErrors().get(0).getCode());
        String code = server.stub("stub/sms?phone=375297654321");
        person.otp = code + "0";
        assertEquals(1011, await(api.register(person)).getErrors().get(0).getCode());
        person.otp = code;
        assertTrue(await(api.register(person)).getErrors().isEmpty());

        PersonResponseBody wrong = await(api.login("375297654321", "guess", null));
        assertFalse(wrong.isSuccess());
        assertFalse(wrong.getErrors().get(0).getData().isEmpty());
        PersonResponse me = await(api.login("375297654321", "secret", null)).getData();
        assertNotNull(me.access_token);
        PersonResponse info = await(api.getUserInfo(me.uid)).getData();
        assertEquals("Ann", info.getName());
        assertEquals("375297654321", info.getTelephone());
        assertEquals(20, await(api.getUserInfo("404")).getErrors().get(0).getCode());
    }

    @Test
    public void forgottenPasswordIsReplacedByTheSmsCode() throws Exception {
        assertTrue(await(api.sendPassword(PHONE, null)).isSuccess());
        String code = server.stub("stub/sms?phone=" + PHONE);
        assertEquals(1011, await(api.sendPassword(PHONE, code + "0")).getErrors().get(0).getCode());
        assertTrue(await(api.sendPassword(PHONE, code)).getErrors().isEmpty());
        assertTrue(await(api.login(PHONE, code, "")).getErrors().isEmpty());
        assertFalse(await(api.login(PHONE, PASSWORD, "")).getErrors().isEmpty());
    }

    @Test
    public void catalogueAndTheServicesAUserHolds() {
        String uid = await(api.login(PHONE, PASSWORD, null)).getData().uid;
        AllServices all = await(api.getAllService(uid, 2));
        assertEquals("UAH", all.getCatalogs().getServices().get(0).getCurrency());
        assertFalse(all.getPrograms().isEmpty());

        assertTrue(await(api.getServices(uid)).getServices().isEmpty());
        assertTrue(await(api.activateCard(uid, CARD)).isSuccess());
        assertFalse(await(api.activateCard(uid, CARD)).isSuccess());
        Service held = await(api.getServices(uid)).getServices().get(0);
        assertTrue(held.getExpiredTime() > Instant.now().getEpochSecond());
        assertFalse(held.getPrograms().isEmpty());
        assertEquals(held.getPrograms().get(0).getCategory(), held.getProgramCategories().get(0).getId());

        assertTrue(await(api.prolongService(uid, held.getId(), true)).isSuccess());
        assertTrue(await(api.getServices(uid)).getServices().get(0).isAvtoProlong());
    }

    @Test
    public void chatShowsTheNewestPageFirstWithTheExpertsReply() throws Exception {
        PersonResponse me = await(api.login(PHONE, PASSWORD, null)).getData();
        SettingsApp.getInstance().setTokenServer(me.access_token);
        assertEquals(0, await(api.getAllDialogs()).getConv_id());

        assertTrue(await(api.sendMessage(me.uid, "My laptop is slow", 0, 0)).isSuccess());
        long conv = await(api.getAllDialogs()).getConv_id();
        assertTrue(conv > 0);
        server.stub("stub/expert/reply?conv_id=" + conv + "&message=Let%27s%20look");
        MessageResponse chat = await(api.getAllDialogs());
        assertEquals(Arrays.asList("user:My laptop is slow", "expert:Let's look"), lines(chat));

        for (int i = 1; i <= 20; i++) await(api.sendMessage(me.uid, "m" + i, conv, 0));
        MessageResponse newest = await(api.getAllDialogs());
        assertEquals(2, newest.getLast_page());
        assertEquals("user:m20", lines(newest).get(19));
        assertEquals(Arrays.asList("user:My laptop is slow", "expert:Let's look"), lines(await(api.getAllDialogs(2))));

        server.stub("stub/expert/close?conv_id=" + conv);
        assertFalse(await(api.sendMessage(me.uid, "still there?", conv, 0)).isSuccess());
        assertEquals(0, await(api.getAllDialogs()).getConv_id());
        SettingsApp.getInstance().setTokenServer("stale");
        assertEquals(20, await(api.getAllDialogs()).getErrors().get(0).getCode());
    }

    private static List<String> lines(MessageResponse response) {
        List<String> lines = new ArrayList<>();
        for (Message m : response.getMessages()) lines.add(m.getClass_() + ":" + m.getMessage());
        return lines;
    }
}
