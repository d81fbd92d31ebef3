package com.jaldelin.fieldserviceapp.signoff.detail;

/**
 * One row of the used-parts sign-off page: a part used on the ticket or a van-stock spare booked
 * onto it. Spares have no name, so theirs is null.
 */
public final class UsedPartData {
	private final String name;
	private final String articleNumber;
	private final String description;

	public UsedPartData(String name, String articleNumber, String description)
	{
		this.name = name;
		this.articleNumber = articleNumber;
		this.description = description;
	}

	public final String getName()
	{
		return this.name;
	}

	public final String getArticleNumber()
	{
		return this.articleNumber;
	}

	public final String getDescription()
	{
		return this.description;
	}
}
