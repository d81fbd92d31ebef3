package com.jaldelin.applicationservice.database.entity;

import com.github.salomonbrys.kotson.ElementKt;
import com.github.salomonbrys.kotson.GsonBuilderKt;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldelin.applicationservice.database.mapping.EntityMapper;
import com.jaldelin.applicationservice.domain.part.configuration.Carrier;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierHelper;

import app.part.model.EngineerStatus;
import app.client.core.model.part.Part;
import app.core.util.NumberUtils;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps between the stored PartDb row and the Part model. Boolean flags are stored as integers
 * through NumberUtils, and the part details travel as a JSON string.
 */
public final class PartMapper implements EntityMapper<PartDb, Part> {
    private final Gson gson;

    public PartMapper(Gson gson) {
        this.gson = gson;
    }

    /**
     * Never returns null. When neither the local status nor the details yield a status, the part
     * is treated as SentToEngineer.
     */
    private EngineerStatus resolveStatus(PartDb part, JsonObject details) {
        EngineerStatus status = findStatus(part, details);
        return status == null ? EngineerStatus.SentToEngineer : status;
    }

    /**
     * May return null; resolveStatus supplies the default.
     */
    private EngineerStatus findStatus(PartDb part, JsonObject details) {
        EngineerStatus.Companion companion = EngineerStatus.Companion;
        EngineerStatus status = companion.fromName(part.getLocalStatus());
        // An undefined local status falls back to the status stored in the part details.
        if (status == EngineerStatus.UndefinedStatus) {
            String statusName = null;
            // If details is null or has no "partStatus" object, statusName stays null and fromName
            // receives null.
            JsonObject partStatus = ElementKt.getNullObj(details == null ? null : details.get("partStatus"));
            if (partStatus != null) {
                JsonElement element = partStatus.get("status");
                if (element != null) {
                    statusName = ElementKt.getNullString(element);
                }
            }
            status = companion.fromName(statusName);
        }
        return status;
    }

    /**
     * Nullable Boolean flags stay null in the entity instead of becoming 0, so an unknown value is
     * kept. Non-null flags map through NumberUtils.toInt.
     */
    @Override
    public PartDb toEntity(Part source) {
        // Each nullable flag is read once, so the null check and the conversion see the same
        // value.
        Boolean receivedFlag = source.getReceivedFlag();
        Boolean userConfirmed = source.getUserConfirmed();
        return new PartDb(
            source.getPartId(),
            source.getTicketId(),
            source.getProjectName(),
            source.getConfirmationTimestamp(),
            NumberUtils.toInt(source.isDifferentPartReturn()),
            NumberUtils.toInt(source.isDisabled()),
            receivedFlag == null ? null : Integer.valueOf(NumberUtils.toInt(receivedFlag.booleanValue())),
            source.getLocalStatus().name(),
            source.getStatusUpdate(),
            source.getArticleDescription(),
            source.getDefectCode(),
            source.getPositionIdent(),
            source.getPartCondition().toString(),
            source.getFeedbackStatus(),
            source.getReturnPartDescription(),
            source.getStatusMessageText(),
            source.getCarrierId(),
            NumberUtils.toInt(source.isReviewed()),
            userConfirmed == null ? null : Integer.valueOf(NumberUtils.toInt(userConfirmed.booleanValue()))
        );
    }

    @Override
    public List<PartDb> toEntities(Part... sources) {
        return EntityMapper.EntityMapperDefaults.toEntities(this, sources);
    }

    /**
     * No carrier data is available here, so the part gets no assigned carrier and an empty list of
     * available carriers.
     */
    @Override
    public Part toModel(PartDb source) {
        return buildDomain(source, CollectionsKt.emptyList(), null);
    }

    /**
     * Builds the Part from the row plus separately loaded carrier rows. assignedCarrier may be
     * null; availableCarriers must not be null because it is iterated.
     */
    public final Part buildDomain(PartDb source, List<CarrierDb> availableCarriers, CarrierDb assignedCarrier) {
        String rawJson = source.getRawJson();
        JsonObject parsed;
        if (rawJson == null) {
            parsed = null;
        } else {
            // Wildcard type arguments are stripped before deserialising.
            Type type = new JsonObjectTypeToken().getType();
            Type rawType;
            if (type instanceof ParameterizedType && GsonBuilderKt.isWildcard((ParameterizedType) type)) {
                rawType = ((ParameterizedType) type).getRawType();
            } else {
                rawType = GsonBuilderKt.removeTypeWildcards(type);
            }
            // Gson returns null for empty input, which the fallback below also covers.
            parsed = gson.fromJson(rawJson, rawType);
        }
        // A null column or empty JSON gives an empty JsonObject, so the Part always carries a
        // details object.
        JsonObject raw = parsed == null ? new JsonObject() : parsed;

        Integer receivedFlag = source.getReceivedFlag();
        // A stored null stays null; only a present integer is converted.
        Boolean received = receivedFlag == null ? null : Boolean.valueOf(NumberUtils.toBoolean(receivedFlag.intValue()));
        // Status resolution reads the parsed details, so raw must be built before this call.
        EngineerStatus status = resolveStatus(source, raw);
        Carrier carrier = assignedCarrier == null ? null : CarrierHelper.toCarrier(assignedCarrier);
        // Sized to the carrier count. The mapped carriers keep the input order.
        ArrayList<Carrier> carriers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableCarriers, 10));
        for (CarrierDb availableCarrier : availableCarriers) {
            carriers.add(CarrierHelper.toCarrier(availableCarrier));
        }

        Part part = new Part(
            source.getPartId(),
            source.getAssignmentId(),
            NumberUtils.toBoolean(source.getDisabled()),
            received,
            status,
            raw,
            source.getReturnPartDescription(),
            carrier,
            carriers
        );
        part.setDefectCode(source.getPartUsageType());
        part.setStatusMessage(source.getUsedPartStatus());
        part.setReviewed(NumberUtils.toBoolean(source.getLeftOnSite()));
        Integer answered = source.getAnswered();
        // Like receivedFlag, a null column stays null.
        part.setUserConfirmed(answered == null ? null : Boolean.valueOf(NumberUtils.toBoolean(answered.intValue())));
        return part;
    }

    @Override
    public List<Part> toModels(PartDb... sources) {
        return EntityMapper.EntityMapperDefaults.toModels(this, sources);
    }
}
