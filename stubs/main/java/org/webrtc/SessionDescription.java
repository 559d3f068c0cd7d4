package org.webrtc;

/** Stand-in for the WebRTC library's SessionDescription: an SDP text and its type. */
public class SessionDescription {
  /** The role of the description in the offer/answer exchange. */
  public enum Type {
    OFFER,
    PRANSWER,
    ANSWER
  }

  public final Type type;
  public final String description;

  public SessionDescription(Type type, String description) {
    this.type = type;
    this.description = description;
  }
}
