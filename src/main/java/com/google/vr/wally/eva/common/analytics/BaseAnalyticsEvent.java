package com.google.vr.wally.eva.common.analytics;

import android.net.Uri;

import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.vr.wally.eva.common.InstanceMap;

/**
 * Represents a single analytics event. Tracks data for the event and hands it to the
 * {@link AnalyticsEventLogger} when finished.
 */
public class BaseAnalyticsEvent {
  /**
   * Each event owns one builder. The constructors and update methods edit it in place, and finish
   * hands it to the logger. It is never replaced, so updates made after finish still change it.
   */
  public final GeneratedMessageLite.Builder
      event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0 =
          EventUtil.create$50KKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST1489QMIR34CLP3M___0();

  /**
   * Every constructor chains to the single-argument one, so each event gets exactly one type,
   * fixed at construction.
   */
  private final Vr$VREvent.EventType eventType;

  /**
   * Builds a delete event for the given item. The recorded source is whatever
   * EventUtil.getUriSource derives from the URI.
   */
  public BaseAnalyticsEvent(Uri itemUri) {
    this(Vr$VREvent.EventType.EVA_DELETE);
    // getEva returns a message, so it is copied to a builder, the delete sub-message is set, and
    // the result is stored back. Without the outer setEva call the event would stay unchanged.
    // Other fields already in Eva are kept.
    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
        .setEva$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8GJLD5M68PBI7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST1489QMIR34CLP3M___0(
            ((GeneratedMessageLite.Builder)
                    ((MessageLite)
                            event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                .getEva())
                        .toBuilder())
                .setDelete$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8H35DHIN8P9489QMIR34CLP3MAACCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75TB7492MA92NCPBEEGI4ATJ14H17AQBCCHIN4EO_0(
                    Vr$VREvent.Eva.Delete
                        .newBuilder$50KKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST148LR62924CLM6AT354H17AQBCCHIN4EO_0()
                        .setSource$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8LJ9CLRI8LJ9CLRL6RRLE9HMAEP99HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28HBMC4I48PBCCLQ6A922ELKMOP35E8TG____0(
                            EventUtil.getUriSource(itemUri))));
  }

  /**
   * Creates an event with only a type and no Eva payload. The update methods can still add one
   * later.
   */
  public BaseAnalyticsEvent(Vr$VREvent.EventType eventType) {
    this.eventType = eventType;
  }

  /**
   * Builds a wigglegram generation event. Both timings start at 0 and read 0 until the matching
   * update method overwrites them.
   */
  public BaseAnalyticsEvent(Vr$VREvent.Eva.WigglegramGeneration.Status generationStatus) {
    this(Vr$VREvent.EventType.EVA_WIGGLEGRAM_GENERATED);

    Vr$VREvent.Eva.WigglegramGeneration wigglegramGeneration =
        (Vr$VREvent.Eva.WigglegramGeneration)
            ((MessageLite.Builder)
                    Vr$VREvent.Eva.WigglegramGeneration
                        .newBuilder$50KKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST148LR6292ND5JMER35CTP62RA7CLN6ASJ1EHKMURH489QMIR34CLP3M___0()
                        .setGenerationStatus$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8LR9CTJMOPB7E9GMQHR5DPIN4OBKD5NMS92JEHGN8TBJ7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST148LR6292ND5JMER35CTP62RA7CLN6ASJ1EHKMURH489QMIR34CLP3M___0(
                            generationStatus)
                        .setCorrespondenceMs$5152IJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO94ATKMEPRCCLJN4OBD8TIMSPBIC5Q6IRRE4H17AQBCCHIN4EO_0(0L)
                        .setRenderAndEncodeMs$5152IJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO94ATKMEPRCCLJN4OBD8TIMSPBIC5Q6IRRE4H17AQBCCHIN4EO_0(0L))
                .build();

    // Replaces any earlier wigglegram sub-message in Eva with the one just built.
    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
        .setEva$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8GJLD5M68PBI7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST1489QMIR34CLP3M___0(
            ((GeneratedMessageLite.Builder)
                    ((MessageLite)
                            event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                .getEva())
                        .toBuilder())
                .setWigglegramGeneration$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8LR9CTJMOPB7E9GMQHR5DPIN4OBKD5NMSEP99HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28HBMC4I44TB9DHI6ASHR0(
                    wigglegramGeneration));
  }

  /**
   * Builds a share event. Both enums go into one Share sub-message under Eva.
   */
  public BaseAnalyticsEvent(
      Vr$VREvent.Eva.Share.ShareType shareType, Vr$VREvent.Eva.Share.ShareApp shareApp) {
    this(Vr$VREvent.EventType.EVA_SHARE);
    Vr$VREvent.Eva.Share share =
        (Vr$VREvent.Eva.Share)
            ((MessageLite.Builder)
                    Vr$VREvent.Eva.Share
                        .newBuilder$50KKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST148LR6292JD1GN4P9489QMIR34CLP3M___0()
                        .setShareType$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8KR8C5P6A92JD1GN4PAKF5O6AEP99HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28HBMC4I56Q31E9II8GJLD5M68PBI7C______0(
                            shareType)
                        .setShareApp$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8KR8C5P6A92JD1GN4PA1E1O3MAACCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75TB7492MA92NCPBEEGI4ATJ14H9MGOBICKI44TB9DHI6ASHR0(
                            shareApp))
                .build();
    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
        .setEva$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8GJLD5M68PBI7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST1489QMIR34CLP3M___0(
            ((GeneratedMessageLite.Builder)
                    ((MessageLite)
                            event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                .getEva())
                        .toBuilder())
                .setShare$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8KR8C5P6AEP99HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28HBMC4I44TB9DHI6ASHR0(
                    share));
  }

  /**
   * Builds an export event. The failure type is set here and can be changed later with
   * updateExportMediaFailureType, which keeps the type and action.
   */
  public BaseAnalyticsEvent(
      Vr$VREvent.Eva.ExportMedia.Type exportMediaType,
      Vr$VREvent.Eva.ExportMedia.Action exportMediaAction,
      Vr$VREvent.Eva.ExportMedia.FailureType exportMediaFailureType) {
    this(Vr$VREvent.EventType.EVA_EXPORT_MEDIA);
    Vr$VREvent.Eva.ExportMedia exportMedia =
        (Vr$VREvent.Eva.ExportMedia)
            ((MessageLite.Builder)
                    Vr$VREvent.Eva.ExportMedia
                        .newBuilder$50KKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST148LR62925F1O6USJK9LIM8QB14H17AQBCCHIN4EO_0()
                        .setExportMediaType$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HBOE1NN4T2DCLI6IO94AHSN0P9R55666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HBOE1NN4T2DCLI6IO9489QMIR34CLP3M___0(
                            exportMediaType)
                        .setExportMediaAction$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HBOE1NN4T2DCLI6IO9485HN8QBFDOTIIJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO948LS70RRIEH6MAP39C4I44TB9DHI6ASHR0(
                            exportMediaAction)
                        .setExportMediaFailureType$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HBOE1NN4T2DCLI6IO948PGMIR3LE9IL8UBGCKTIIJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO948LS70RRIEH6MAP39C4I44TB9DHI6ASHR0(
                            exportMediaFailureType))
                .build();
    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
        .setEva$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8GJLD5M68PBI7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST1489QMIR34CLP3M___0(
            ((GeneratedMessageLite.Builder)
                    ((MessageLite)
                            event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                .getEva())
                        .toBuilder())
                .setExportMedia$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HBOE1NN4T2DCLI6IO9R55666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8GJLD5M68PBI7C______0(
                    exportMedia));
  }

  /**
   * Looks up the logger in InstanceMap on every call, not at construction, so whatever is
   * registered at that moment is used. Nothing resets the builder or marks the event done. A
   * second call logs again with all the state gathered so far.
   */
  public void finish() {
    InstanceMap.get(AnalyticsEventLogger.class)
        .log$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPIMST2KF5O6AEQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75TB7492MA92NCPBEEGI44TB9DHI6ASHR55B0____0(
            eventType,
            EventUtil.finish$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78922ELKMOP35E8TIIJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H17AQBCCHIN4EO_0(
                event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0));
  }

  /**
   * Changes only the status. The nested WigglegramGeneration is copied, edited and written back,
   * then Eva is written back, so the two timings stay as they were. If the event was not built by
   * the wigglegram constructor, protobuf returns a default sub-message. This then creates one
   * holding just the status, and the event type does not change.
   */
  public void updateGenerationStatus(Vr$VREvent.Eva.WigglegramGeneration.Status generationStatus) {
    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
        .setEva$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8GJLD5M68PBI7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST1489QMIR34CLP3M___0(
            ((GeneratedMessageLite.Builder)
                    ((MessageLite)
                            event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                .getEva())
                        .toBuilder())
                .setWigglegramGeneration$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8LR9CTJMOPB7E9GMQHR5DPIN4OBKD5NMS922ELKMOP35E8TIIJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO9489QMIR34CLP3M___0(
                    ((GeneratedMessageLite.Builder)
                            ((MessageLite)
                                    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                        .getEva()
                                        .getWigglegramGeneration())
                                .toBuilder())
                        .setGenerationStatus$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8LR9CTJMOPB7E9GMQHR5DPIN4OBKD5NMS92JEHGN8TBJ7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST148LR6292ND5JMER35CTP62RA7CLN6ASJ1EHKMURH489QMIR34CLP3M___0(
                            generationStatus)));
  }

  /**
   * Uses the same two-level copy as updateGenerationStatus, and only the correspondence field
   * changes. The value is stored as passed, with no unit conversion or range check.
   */
  public void updateCorrespondenceTime(long correspondenceTime) {
    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
        .setEva$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8GJLD5M68PBI7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST1489QMIR34CLP3M___0(
            ((GeneratedMessageLite.Builder)
                    ((MessageLite)
                            event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                .getEva())
                        .toBuilder())
                .setWigglegramGeneration$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8LR9CTJMOPB7E9GMQHR5DPIN4OBKD5NMS922ELKMOP35E8TIIJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO9489QMIR34CLP3M___0(
                    ((GeneratedMessageLite.Builder)
                            ((MessageLite)
                                    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                        .getEva()
                                        .getWigglegramGeneration())
                                .toBuilder())
                        .setCorrespondenceMs$5152IJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO94ATKMEPRCCLJN4OBD8TIMSPBIC5Q6IRRE4H17AQBCCHIN4EO_0(
                            correspondenceTime)));
  }

  /**
   * Copies through Eva and ExportMedia in two levels, so the export type and action are kept. If
   * the event has no export sub-message, one is created holding only the failure type.
   */
  public void updateExportMediaFailureType(Vr$VREvent.Eva.ExportMedia.FailureType type) {
    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
        .setEva$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8GJLD5M68PBI7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST1489QMIR34CLP3M___0(
            ((GeneratedMessageLite.Builder)
                    ((MessageLite)
                            event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                .getEva())
                        .toBuilder())
                .setExportMedia$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HBOE1NN4T2DCLI6IO9489QMIR34CLP3MAACCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75TB7492MA92NCPBEEGI4ATJ14H17AQBCCHIN4EO_0(
                    ((GeneratedMessageLite.Builder)
                            ((MessageLite)
                                    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                        .getEva()
                                        .getExportMedia())
                                .toBuilder())
                        .setExportMediaFailureType$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8HBOE1NN4T2DCLI6IO948PGMIR3LE9IL8UBGCKTIIJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO948LS70RRIEH6MAP39C4I44TB9DHI6ASHR0(
                            type)));
  }

  /**
   * Uses the same two-level copy for the render-and-encode time, so status and correspondence time
   * are kept. The value is stored as passed, with no conversion or check.
   */
  public void updateRenderAndEncodeTime(long renderAndEncodeTime) {
    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
        .setEva$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8GJLD5M68PBI7CKKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQME8I5CKI5EPIMST1489QMIR34CLP3M___0(
            ((GeneratedMessageLite.Builder)
                    ((MessageLite)
                            event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                .getEva())
                        .toBuilder())
                .setWigglegramGeneration$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIULJI4HB54HBMCLN78925EPGI8LR9CTJMOPB7E9GMQHR5DPIN4OBKD5NMS922ELKMOP35E8TIIJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO9489QMIR34CLP3M___0(
                    ((GeneratedMessageLite.Builder)
                            ((MessageLite)
                                    event$9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNLCSH4AP94ATJ5DPQ28GJLD5M68PBI7C______0
                                        .getEva()
                                        .getWigglegramGeneration())
                                .toBuilder())
                        .setRenderAndEncodeMs$5152IJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFAPP28LII8LR6ARJK4H2NCO94ATKMEPRCCLJN4OBD8TIMSPBIC5Q6IRRE4H17AQBCCHIN4EO_0(
                            renderAndEncodeTime)));
  }

}
