// Stand-in for the SIP stack under the app's sip.SipService (the phone's SIP user agent; the real
// one talks to a PBX over the network). It keeps one account and one call, works on a thread of
// its own and reports every change from there, as a stack does. The far side is Pbx.java.
package telephony.sip;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SipUserAgent {

    public static final int CALLING = 1;
    /** Ringing at the far end (outgoing) or here (incoming). */
    public static final int EARLY = 2;
    public static final int CONFIRMED = 3;
    public static final int DISCONNECTED = 4;

    public interface Listener {
        /** The answer to register: whether the PBX took the account. */
        void onRegState(boolean success);

        /** The account is no longer registered (after unregister or shutdown). */
        void onUnregistered();

        void onIncomingCall(String from);

        void onCallState(int state);
    }

    private final Listener listener;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sip-agent");
        thread.setDaemon(true);
        return thread;
    });

    private String account;
    private int callState = DISCONNECTED;
    private int callId;
    private boolean isIncoming;

    public SipUserAgent(Listener listener) {
        this.listener = listener;
    }

    /** Registers user@domain on the PBX; a new registration replaces the one before. */
    public void register(String user, String password, String domain) {
        worker.execute(() -> {
            if (account != null) Pbx.unregister(account, this);
            account = user + "@" + domain;
            boolean success = Pbx.register(account, password, this);
            if (!success) account = null;
            listener.onRegState(success);
        });
    }

    public void unregister() {
        worker.execute(this::dropRegistration);
    }

    /** Calls uri through the PBX: CALLING, then EARLY while it rings, CONFIRMED when answered. */
    public void makeCall(String uri) {
        worker.execute(() -> {
            int id = ++callId;
            isIncoming = false;
            setCallState(CALLING);
            if (account == null || !Pbx.invite(account, uri, this, id)) {
                setCallState(DISCONNECTED);
                return;
            }
            setCallState(EARLY);
        });
    }

    /** Answers the incoming call that is ringing here. */
    public void answer() {
        worker.execute(() -> {
            if (callState == EARLY && isIncoming) setCallState(CONFIRMED);
        });
    }

    public void hangup() {
        worker.execute(() -> {
            if (callState != DISCONNECTED) setCallState(DISCONNECTED);
        });
    }

    /** Leaves the PBX and stops the agent's thread. */
    public void shutdown() {
        worker.execute(this::dropRegistration);
        worker.shutdown();
    }

    /** The PBX: the far end of outgoing call id picked up. */
    void remoteAnswered(int id) {
        worker.execute(() -> {
            if (callId == id && callState == EARLY) setCallState(CONFIRMED);
        });
    }

    /** The PBX: someone calls this account; it rings here until answered or hung up. */
    void incoming(String from) {
        worker.execute(() -> {
            if (callState != DISCONNECTED) return;
            callId++;
            isIncoming = true;
            callState = EARLY;
            listener.onIncomingCall(from);
        });
    }

    private void dropRegistration() {
        if (account == null) return;
        Pbx.unregister(account, this);
        account = null;
        listener.onUnregistered();
    }

    private void setCallState(int state) {
        callState = state;
        listener.onCallState(state);
    }
}
