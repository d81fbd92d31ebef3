/*
 * Holds one checklist item in the JSON shape the @SerializedName keys map to, with a mutable field
 * and accessor pair for each member. The unannotated fields uuid, serialVersionUID, _uuid and _pos
 * keep their field names as JSON keys, and the last three carry the TicketEntity accessors. A
 * Kotlin-style mask constructor fills in defaults for each argument whose bit is set. The no-arg
 * constructor sets every bit, which gives Gson and other callers a fully defaulted object.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChecklistItemValue implements TicketEntity {
	@SerializedName( "answer" )
	private String answer;
	@SerializedName( "freetext" )
	private Boolean freetext;
	@SerializedName( "cuser" )
	private String cuser;
	@SerializedName( "commentMandatory" )
	private Boolean commentMandatory;
	@SerializedName( "descriptionTranslationKey" )
	private String descriptionTranslationKey;
	@SerializedName( "active" )
	private Boolean active;
	@SerializedName( "id" )
	private Long id;
	@SerializedName( "value" )
	private String value;
	@SerializedName( "labelTranslationKey" )
	private String labelTranslationKey;
	/**
	 * Unlike the serialized-name fields above, this one is plain, so its key is the field name
	 * itself.
	 */
	private String uuid;
	/**
	 * This is an instance field, not the static constant Java serialization looks for, so it
	 * belongs to each object's state like any other field.
	 */
	private Long serialVersionUID;
	private String _uuid;
	private Integer _pos;

	/**
	 * Assigns all thirteen values exactly as given, with no validation, so any of them may be
	 * null.
	 */
	public ChecklistItemValue( String answer, Boolean freetext, String cuser, Boolean
		commentMandatory, String descriptionTranslationKey, Boolean active, Long id, String
		                           value, String labelTranslationKey, String uuid, Long serialVersionUID,
	                           String _uuid, Integer _pos ) {
		this.answer = answer;
		this.freetext = freetext;
		this.cuser = cuser;
		this.commentMandatory = commentMandatory;
		this.descriptionTranslationKey = descriptionTranslationKey;
		this.active = active;
		this.id = id;
		this.value = value;
		this.labelTranslationKey = labelTranslationKey;
		this.uuid = uuid;
		this.serialVersionUID = serialVersionUID;
		this._uuid = _uuid;
		this._pos = _pos;
	}

	// Each set bit in the mask replaces the matching argument with its default value
	public ChecklistItemValue( String answer, Boolean freetext, String cuser, Boolean commentMandatory, String descriptionTranslationKey,
	                           Boolean active, Long id, String value, String labelTranslationKey, String uuid, Long serialVersionUID,
	                           String _uuid, Integer _pos, int mask, DefaultConstructorMarker marker ) {
		// The bits run from 1 for answer to 4096 for _pos in parameter order. For example, mask 6
		// (2 | 4) sets freetext to FALSE and cuser to null, and keeps every other argument as
		// passed. Strings default to null, the three Booleans to FALSE, id to 0, _pos to 0, and
		// serialVersionUID to the fixed long shown.
		this( ( mask & 1 ) != 0 ? null : answer,
		      ( mask & 2 ) != 0 ? Boolean.FALSE : freetext,
		      ( mask & 4 ) != 0 ? null : cuser,
		      ( mask & 8 ) != 0 ? Boolean.FALSE : commentMandatory,
		      ( mask & 16 ) != 0 ? null : descriptionTranslationKey,
		      ( mask & 32 ) != 0 ? Boolean.FALSE : active,
		      ( mask & 64 ) != 0 ? Long.valueOf( 0L ) : id,
		      ( mask & 128 ) != 0 ? null : value,
		      ( mask & 256 ) != 0 ? null : labelTranslationKey,
		      ( mask & 512 ) != 0 ? null : uuid,
		      ( mask & 1024 ) != 0 ? Long.valueOf( 8934373806423855561L ) : serialVersionUID,
		      ( mask & 2048 ) != 0 ? null : _uuid,
		      ( mask & 4096 ) != 0 ? Integer.valueOf( 0 ) : _pos );
	}

	public final String getAnswer() {
		return this.answer;
	}

	public final void setAnswer( String answer ) {
		this.answer = answer;
	}

	public final Boolean getFreetext() {
		return this.freetext;
	}

	public final void setFreetext( Boolean freetext ) {
		this.freetext = freetext;
	}

	public final String getCuser() {
		return this.cuser;
	}

	public final void setCuser( String cuser ) {
		this.cuser = cuser;
	}

	public final Boolean getCommentMandatory() {
		return this.commentMandatory;
	}

	public final void setCommentMandatory( Boolean commentMandatory ) {
		this.commentMandatory = commentMandatory;
	}

	public final String getDescriptionTranslationKey() {
		return this.descriptionTranslationKey;
	}

	public final void setDescriptionTranslationKey( String descriptionTranslationKey ) {
		this.descriptionTranslationKey = descriptionTranslationKey;
	}

	public final Boolean getActive() {
		return this.active;
	}

	public final void setActive( Boolean active ) {
		this.active = active;
	}

	public final Long getId() {
		return this.id;
	}

	public final void setId( Long id ) {
		this.id = id;
	}

	public final String getValue() {
		return this.value;
	}

	public final void setValue( String value ) {
		this.value = value;
	}

	public final String getLabelTranslationKey() {
		return this.labelTranslationKey;
	}

	public final void setLabelTranslationKey( String labelTranslationKey ) {
		this.labelTranslationKey = labelTranslationKey;
	}

	public final String getUuid() {
		return this.uuid;
	}

	public final void setUuid( String uuid ) {
		this.uuid = uuid;
	}

	@Override
	public Long getSerialVersionUID() {
		return this.serialVersionUID;
	}

	@Override
	public void setSerialVersionUID( Long serialVersionUID ) {
		this.serialVersionUID = serialVersionUID;
	}

	@Override
	public String get_uuid() {
		return this._uuid;
	}

	@Override
	public void set_uuid( String _uuid ) {
		this._uuid = _uuid;
	}

	@Override
	public Integer get_pos() {
		return this._pos;
	}

	@Override
	public void set_pos( Integer _pos ) {
		this._pos = _pos;
	}

	@Override
	public String toString() {
		// The _pos value is printed under the label "pos", so the output does not match the field
		// name.
		return "ChecklistItemValue(answer=" + this.answer + ", freetext=" + this.freetext + ", cuser=" + this.cuser +
		       ", commentMandatory=" + this.commentMandatory + ", descriptionTranslationKey=" + this.descriptionTranslationKey +
		       ", active=" + this.active + ", id=" + this.id + ", value=" + this.value + ", labelTranslationKey=" +
		       this.labelTranslationKey + ", uuid=" + this.uuid + ", serialVersionUID=" + this.getSerialVersionUID() + ", _uuid=" +
		       this.get_uuid() + ", pos=" + this.get_pos() + ")";
	}

	/**
	 * 8191 is 2^13 − 1, so all thirteen mask bits are set. The null arguments are therefore
	 * discarded and every field takes its default from the mask constructor.
	 */
	public ChecklistItemValue() {
		this( (String) null, (Boolean) null, (String) null, (Boolean) null,
		      (String) null, (Boolean) null, (Long) null, (String) null,
		      (String) null, (String) null, (Long) null, (String) null,
		      (Integer) null, 8191, (DefaultConstructorMarker) null );
	}
}
