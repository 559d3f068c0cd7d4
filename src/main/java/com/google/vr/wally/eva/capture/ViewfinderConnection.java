/*
 * Opens and closes a WebRTC viewfinder stream from a camera, doing all blocking work on the
 * supplied executor. The constructor queues setup: build a peer connection, create and set a local
 * offer, wait for local ICE candidates, send the offer with those candidates to the camera in one
 * START_VIEWFINDER_WEBRTC request, then apply the camera's answer and its ICE candidates. Progress
 * is published on a BehaviorSubject that starts DISCONNECTED, moves to CONNECTING when setup
 * begins, and returns to DISCONNECTED if any step throws; the peer observer is given the same
 * subject. close queues disposal of the peer connection and a STOP_VIEWFINDER_WEBRTC request on
 * the same executor, under the same session name.
 */
package com.google.vr.wally.eva.capture;

import android.support.constraint.solver.SolverVariable$Type;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraApi$IceCandidate;
import com.google.vr180.CameraApi$WebRtcSessionDescription;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.webrtc.BlockingPeerObserver;
import com.google.vr180.common.webrtc.BlockingSdpObserver;

import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSink;

/**
 * Connection for a viewfinder webrtc feed.
 *
 *<p>Clients should close() viewfinder connections when they're done with them.
 */
public final class ViewfinderConnection {
    /**
     * Every setup and teardown step runs here, including calls that block until WebRTC callbacks
     * arrive.
     */
    public final Executor executor;
    public final Camera camera;
    /**
     * Random per connection; the start and stop requests both carry it so the camera can match the
     * stop to the session it opened.
     */
    public final String sessionName = UUID.randomUUID().toString();
    public final VideoSink renderTarget;
    /**
     * Assigned from the setup task, so it stays null if setup fails before the connection is
     * created; close checks for that.
     */
    public PeerConnection peerConnection = null;
    /**
     * As a BehaviorSubject, a new subscriber gets the latest state at once.
     */
    public final BehaviorSubject<ViewfinderState> viewfinderStateObservable = BehaviorSubject.createDefault(
        ViewfinderState.DISCONNECTED);

    /**
     * The possible effective states of a viewfinder connection.
     */
    public enum ViewfinderState {
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    /**
     * Construct a viewfinder connection.
     *
     * @param camera       Camera object to connect to.
     * @param executor     Determines the threads to execute viewfinder tasks on.
     * @param renderTarget Target to render to.
     */
    public ViewfinderConnection(Camera camera, Executor executor, VideoSink renderTarget) {
        this.executor = executor;
        this.camera = camera;
        this.renderTarget = renderTarget;

        Log.d("ViewfinderConnection", "About to open viewfinder connection: " + sessionName);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Published on the executor thread when the task starts, not when the constructor
                // returns.
                viewfinderStateObservable.onNext(ViewfinderState.CONNECTING);
                try {
                    PeerConnectionFactory peerConnectionFactory =
                        InstanceMap.get(PeerConnectionFactory.class);

                    BlockingPeerObserver peerObserver =
                        new CaptureWebRtcPeerObserver(executor, renderTarget, viewfinderStateObservable);

                    // The ICE server list is empty, so no STUN or TURN servers are used; TCP
                    // candidates are allowed and all transport types are gathered.
                    PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(
                        new ArrayList<PeerConnection.IceServer>());
                    rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;
                    rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.ALL;
                    rtcConfig.keyType = PeerConnection.KeyType.ECDSA;

                    MediaConstraints peerConstraints = new MediaConstraints();
                    // Asks for DTLS-SRTP key agreement for the media.
                    peerConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

                    peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, peerConstraints, peerObserver);

                    BlockingSdpObserver webrtcOfferObserver = new BlockingSdpObserver();
                    peerConnection.createOffer(webrtcOfferObserver, getViewfinderConstraints());
                    // Blocks this executor thread until the offer callback fires.
                    SessionDescription localSessionDescription = webrtcOfferObserver.waitForCreate();
                    Log.d("ViewfinderConnection",
                        "Viewfinder local description "
                            + localSessionDescription);

                    peerConnection.setLocalDescription(webrtcOfferObserver,
                        localSessionDescription);
                    // The local description must be set before candidate gathering, which the next
                    // wait depends on.
                    webrtcOfferObserver.waitForSet();

                    // Needed to build the initial offer.
                    List<IceCandidate> iceCandidates =
                        peerObserver.waitForIceCandidates();

                    CameraApi$WebRtcSessionDescription.Builder offerDescription = CameraApi$WebRtcSessionDescription.newBuilder()
                        .setSessionDescription(localSessionDescription.description);

                    for (IceCandidate iceCandidate : iceCandidates) {
                        offerDescription.addIceCandidate(CameraApi$IceCandidate.newBuilder()
                            .setSdpMid(iceCandidate.sdpMid)
                            .setSdpMLineIndex(iceCandidate.sdpMLineIndex)
                            .setSdp(iceCandidate.sdp));
                    }

                    CameraApiClient client = camera.getApiClient();
                    CameraApi$CameraApiRequest.WebRtcRequest webrtcRequest =
                        CameraApi$CameraApiRequest.WebRtcRequest.newBuilder()
                            .setSessionName(sessionName)
                            .setOffer(offerDescription)
                            .build();
                    CameraApi$CameraApiRequest request =
                        CameraApi$CameraApiRequest.newBuilder()
                            .setType(CameraApi$CameraApiRequest.RequestType.START_VIEWFINDER_WEBRTC)
                            .setHeader(client.createRequestHeader(CameraApiClient.TimestampRequirement.REQUIRED))
                            .setWebrtcRequest(webrtcRequest)
                            .build();
                    // A blocking request at default priority; its status is checked before the
                    // answer is read.
                    CameraApi$CameraApiResponse response = client.endpoint.doRequest(request,
                        PrioritizedThreadPoolExecutor.Priority.PRIORITY_DEFAULT);
                    CameraApiClient.checkResponseStatus(request, response);
                    final CameraApi$WebRtcSessionDescription webrtcAnswer = response.getWebrtcAnswer();
                    Log.d("ViewfinderConnection",
                        "Viewfinder remote description "
                            + webrtcAnswer.getSessionDescription());
                    // The camera's answer text is wrapped as an ANSWER description; the same
                    // observer is reused and waitForSet blocks again until it is applied.
                    peerConnection.setRemoteDescription(webrtcOfferObserver, new SessionDescription(
                        SessionDescription.Type.ANSWER, webrtcAnswer.getSessionDescription()));
                    webrtcOfferObserver.waitForSet();

                    for (CameraApi$IceCandidate iceCandidate : webrtcAnswer
                        .getIceCandidateList()) {
                        // Each candidate from the camera's answer is converted to a WebRTC
                        // IceCandidate and added to the connection.
                        IceCandidate peerIceCandidate = WifiNoopPolicy.parse(iceCandidate);
                        Log.d("ViewfinderConnection", "Camera IceCandidate " + peerIceCandidate);
                        peerConnection.addIceCandidate(peerIceCandidate);
                    }
                } catch (Exception e) {
                    Log.e("ViewfinderConnection", "Unable to establish viewfinder connection.", e);
                    viewfinderStateObservable.onNext(ViewfinderState.DISCONNECTED);
                }
            }
        });
    }

    /**
     * Get the SDP constraints for the local session description.
     */
    private MediaConstraints getViewfinderConstraints() {
        // Both keys are mandatory: the offer asks to receive video and declines audio.
        MediaConstraints constraints = new MediaConstraints();
        MediaConstraints.KeyValuePair videoRequest = new MediaConstraints.KeyValuePair(
            "OfferToReceiveVideo", Boolean.toString(true));
        // TODO Actually request audio?
        MediaConstraints.KeyValuePair audioRequest = new MediaConstraints.KeyValuePair(
            "OfferToReceiveAudio", Boolean.toString(false));
        constraints.mandatory.add(audioRequest);
        constraints.mandatory.add(videoRequest);
        return constraints;
    }

    /**
     * Close the viewfinder connection.
     *
     *<p>Clients *MUST* make sure to close viewfinder connections to free resources.
     */
    public void close() {
        Log.d("ViewfinderConnection", "About to close viewfinder connection: " + sessionName);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Null when setup never reached creating the connection, or has not yet run on the
                // executor.
                if (peerConnection != null) {
                    Log.d("ViewfinderConnection", "Closing peer connection.");
                    peerConnection.dispose();
                }
                // The stop request is sent even if there was no peer connection, so the camera can
                // end a session it may have started.
                try {
                    CameraApiClient client = camera.getApiClient();
                    CameraApi$CameraApiRequest.WebRtcRequest webrtcRequest =
                        CameraApi$CameraApiRequest.WebRtcRequest.newBuilder()
                            .setSessionName(sessionName)
                            .build();
                    CameraApi$CameraApiRequest request =
                        CameraApi$CameraApiRequest.newBuilder()
                            .setType(CameraApi$CameraApiRequest.RequestType.STOP_VIEWFINDER_WEBRTC)
                            .setHeader(client.createRequestHeader(CameraApiClient.TimestampRequirement.REQUIRED))
                            .setWebrtcRequest(webrtcRequest)
                            .build();
                    CameraApi$CameraApiResponse response = client.endpoint.doRequest(request,
                        PrioritizedThreadPoolExecutor.Priority.PRIORITY_DEFAULT);
                    CameraApiClient.checkResponseStatus(request, response);
                } catch (CameraApiClient$DaydreamCameraException | IOException ex) {
                    Log.e("ViewfinderConnection", "Unable to close webrtc session.", ex);
                }
            }
        });
    }
}
