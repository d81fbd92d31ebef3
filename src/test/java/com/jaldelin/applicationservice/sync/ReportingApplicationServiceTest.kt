/*
 * Builds the reporting service over real template and data-provider repositories and fills them
 * from the backend data.json as the syncs would. It then checks the report form handed out for a
 * ticket. The form's first element is rewritten to output to the work time end, and that element
 * then carries the work time rules. The ticket names the form through its customer field and lists
 * provider 601 under the same link its values were stored under.
 */
package com.jaldelin.applicationservice.sync

import app.core.util.dispatch.AppDispatchers
import app.core.util.locale.DefaultLocaleInfo
import app.secure.AesCipher
import app.secure.EncryptedPreferences
import app.ticket.DataProviderHeader
import app.ticket.TicketAssignment
import app.ticket.dataprovider.DataProviderItem
import app.ticket.dataprovider.DataProviderValuesForSelection
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.jaldelin.applicationservice.database.DaoProviderImpl
import com.jaldelin.applicationservice.database.mapping.dataprovider.DataProviderMapper
import com.jaldelin.applicationservice.database.repository.dataproviders.DataProviderRepository
import com.jaldelin.applicationservice.database.repository.templates.TemplateRepository
import com.jaldelin.applicationservice.database.template.TemplateConverter
import com.jaldelin.applicationservice.domain.reporting.ElementGsonDeserializer
import com.jaldelin.applicationservice.domain.reporting.GroupGsonDeserializer
import com.jaldelin.applicationservice.domain.reporting.ReportGroup
import com.jaldelin.applicationservice.domain.reporting.ReportRow
import com.jaldelin.applicationservice.domain.reporting.RowGsonDeserializer
import com.jaldelin.applicationservice.domain.reporting.Template
import com.jaldelin.applicationservice.domain.reporting.Translation
import com.jaldelin.applicationservice.domain.reporting.calculation.DefaultedItem
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement
import com.jaldelin.fieldserviceapp.R
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/** The report form of a ticket as the reporting screen gets it: the stand-in server's form and data provider. */
@RunWith(RobolectricTestRunner::class)
class ReportingApplicationServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dispatchers = AppDispatchers()
    /**
     * Report groups, rows and elements are polymorphic, so each type gets its own deserializer.
     * This same Gson feeds the template converter and the data provider mapper.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(ReportGroup::class.java, GroupGsonDeserializer())
        .registerTypeAdapter(ReportRow::class.java, RowGsonDeserializer())
        .registerTypeAdapter(ReportElement::class.java, ElementGsonDeserializer())
        .create()

    @Test
    fun formIsTranslatedFilledFromItsDataProviderAndGetsTheWorkTimeRules() = runBlocking {
        // The data file is read from the classpath next to BackendServer, and a missing resource
        // fails at the !! here.
        val data = JsonParser.parseReader(BackendServer::class.java.getResourceAsStream("/stubs/backend/data.json")!!.reader()).asJsonObject
        val form = data.getAsJsonArray("forms")[0].asJsonObject
        // the work note is stored as the end of the work time
        val note = form.getAsJsonObject("template").getAsJsonArray("viewGroups")[0].asJsonObject.getAsJsonArray("viewRowGroups")[0]
            .asJsonObject.getAsJsonArray("viewElements")[0].asJsonObject.getAsJsonObject("dataProviderConfig")
        // Swaps the element's whole outputConfigs block for one whose escaped config names the
        // work time end as the output attribute. replaceFirst touches only the first such block in
        // the configuration string.
        note.addProperty("configuration", note["configuration"].asString.replaceFirst("<outputConfigs>.*</outputConfigs>".toRegex(),
            "<outputConfigs><config>&lt;ticketpropertyoutput&gt;&lt;attributeName&gt;interventions[0].reporting.durations[constant.enumeration=='WORKTIME'].end&lt;/attributeName&gt;&lt;/ticketpropertyoutput&gt;</config></outputConfigs>"))
        // the form as the template sync stores it
        val daoProvider = DaoProviderImpl(EncryptedPreferences(app, "UpnetixSecurePrefs", AesCipher()), app, dispatchers)
        val reports = TemplateRepository(daoProvider, TemplateConverter(gson), dispatchers)
        // Stored as the template sync does: the form id, the template JSON as a string, and the
        // translations parsed into a list through a TypeToken.
        reports.saveReport(Template(form["id"].asString, form["template"].toString(),
            gson.fromJson(form["translations"], object : TypeToken<List<Translation>>() {}.type)))

        // the values of the server's data provider 601, as the day sync stores them
        val provider = data.getAsJsonArray("dataProviders")[0].asJsonObject
        // The ticket's DataProviderHeader below uses this same link, which ties the stored values
        // to the ticket.
        val link = "/tickets/api/dataproviders/601/values"
        val dataProviders = DataProviderRepository(daoProvider, DataProviderMapper(gson), dispatchers)
        // One batch holding provider 601's items, each mapped to its display text and value.
        dataProviders.sendBatch(arrayOf(DataProviderValuesForSelection(link,
            provider.getAsJsonArray("items").map { DataProviderItem(it.asJsonObject["displayText"].asString, it.asJsonObject["value"].asString) })))

        val service = ReportingApplicationService(reports, dataProviders, DefaultLocaleInfo(), testLogService(app, gson, dispatchers, TestSession()), app)
        // The customer is set to the form id and the provider header is added. The ticket at the
        // end has neither and gets no form.
        val ticket = TicketAssignment(100101L, 7300101, Calendar.getInstance()).apply {
            customer = form["id"].asString
            this.dataProviders = listOf(DataProviderHeader(601L, link, "LIST", true))
        }
        val report = service.getReportTemplate(ticket)!!

        // The first row of the first group holds the three elements checked below.
        val row = report.groups[0].children[0]
        assertEquals("Work done", report.groups[0].text)
        assertEquals(listOf("Work note", "System fixed by", "Repair successful"), row.children.map { it.text })
        // not required, so an empty choice comes first
        assertEquals(listOf("", "Part replaced", "Adjustment", "Software fix"), (row.children[1] as DefaultedItem).options.map { it.label })
        // no estimated duration on this ticket: the 12-hour cap applies to the work time end
        assertEquals(listOf(R.string.finish_time_before_start_time, R.string.invalid_working_duration, R.string.workday_end_is_in_future)
            .map { app.getString(it) }, row.children[0].validationRules.values.toList())
        // The choice element gets an empty rule map, and only the rewritten note element carries
        // rules.
        assertEquals(mapOf<String, String>(), row.children[1].validationRules)

        // A ticket with no customer and no provider headers gets null rather than an empty form.
        assertNull(service.getReportTemplate(TicketAssignment(1L, 1, Calendar.getInstance())))
    }
}
