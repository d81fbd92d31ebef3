package com.jaldelin.fieldserviceapp.program

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.home.parts.management.InDeliveryPartsFragment
import androidx.databinding.DataBindingUtil
import com.jaldelin.fieldserviceapp.databinding.TabSearchBinding
import com.jaldelin.fieldserviceapp.databinding.VanStockBindingBase
import com.jaldelin.fieldserviceapp.vanstock.VanStockFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import com.jaldelin.fieldserviceapp.databinding.AbstractReturnPartBinding
import com.jaldelin.fieldserviceapp.databinding.CarrierFieldBaseBinding
import com.jaldelin.fieldserviceapp.databinding.PartManagementItemBinding
import com.jaldelin.fieldserviceapp.databinding.PartsManagementBinding2
import com.jaldelin.fieldserviceapp.home.parts.management.ReceivedPartsFragment
import com.jaldelin.fieldserviceapp.home.parts.management.SentOutPartsFragment
import com.jaldelin.fieldserviceapp.home.parts.management.partreturn.PartReturnDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PartsTest {

    @After
    fun end() = endProgram()

    /** Taps the sync bar and waits for the sync it starts to end. */
    private fun MainActivity.sync() {
        findViewById<View>(R.id.syncLabel).performClick()
        val work = WorkManager.getInstance(this)
        repeat(3) { runCatching { awaitUntil("the sync") { work.getWorkInfosForUniqueWork("ForcedSyncWork").get().all { it.state.isFinished } } } }
    }

    private fun MainActivity.open(navId: Int) {
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(navId, 0)
    }

    private inline fun <reified T : Fragment> MainActivity.fragment(): T {
        var found: T? = null
        awaitUntil("the ${T::class.java.simpleName}") {
            found = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull()
            found?.view != null
        }
        return found!!
    }

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aPartInDeliveryConfirmedAsReceivedReachesTheServer() {
        val main = signedIn()
        main.sync()
        main.open(R.id.nav_parts)
        val inDelivery = main.fragment<InDeliveryPartsFragment>().requireView() as RecyclerView
        assertEquals(3, main.findViewById<TabLayout>(R.id.parts_status).tabCount)
        // 90001 is sent to the engineer, 90003 was reported as not received
        awaitUntil("the parts in delivery") { inDelivery.adapter!!.itemCount == 2 }

        inDelivery.row(0).findViewById<View>(R.id.item_part_received_container).performClick()
        awaitUntil("the part to leave the delivery tab") { inDelivery.adapter!!.itemCount == 1 }
        main.sync()

        val sent = BackendServer.running().received("partReceived").single().asJsonObject
        assertEquals("ReceivedByEngineer", sent["status"].asString)
    }

    @Test
    fun vanStockIsSearchedAndFilteredAndAnUnconfirmedPartConfirmedWithItsLocationReachesTheServer() {
        val main = signedIn()
        main.sync()
        main.open(R.id.nav_van_stock)
        val screen = DataBindingUtil.getBinding<VanStockBindingBase>(main.fragment<VanStockFragment>().requireView())!!
        val list = screen.vanStockList
        awaitUntil("the van stock") { list.adapter!!.itemCount == 2 }

        screen.searchInput.setText("VS-0002")
        awaitUntil("the search to keep one part") { list.adapter!!.itemCount == 1 }
        screen.searchInput.setText("")
        awaitUntil("the whole van stock") { list.adapter!!.itemCount == 2 }
        // Filters widen: a part shows while its state or its location is ticked
        for (title in listOf("confirmed", "Box 1")) {
            screen.filterButton.performClick()
            val filter = ShadowPopupMenu.getLatestPopupMenu()
            val item = (0 until filter.menu.size()).map { filter.menu.getItem(it) }.single { it.title == title }
            shadowOf(filter).onMenuItemClickListener.onMenuItemClick(item)
        }
        awaitUntil("the filter to keep the unconfirmed part") { list.adapter!!.itemCount == 1 }

        val row = DataBindingUtil.getBinding<TabSearchBinding>(list.row(0))!!
        row.searchInput.setText("Box 2")
        row.clearButton.performClick()
        main.sync()
        val sent = BackendServer.running().received("vanStockConfirmation").single().asJsonObject
        assertEquals("VS-0002", sent["id"].asString)
        assertEquals("Box 2", sent["lagerOrtExt"].asString)
    }

    @Test
    fun aReceivedPartReturnedThroughACarrierIsSentOutAndReachesTheServer() {
        val main = signedIn()
        main.sync()
        main.open(R.id.nav_parts)
        main.fragment<ReceivedPartsFragment>()
        main.findViewById<TabLayout>(R.id.parts_status).getTabAt(1)!!.select()
        val received = DataBindingUtil.getBinding<PartsManagementBinding2>(main.fragment<ReceivedPartsFragment>().requireView())!!.list
        val sentOut = main.fragment<SentOutPartsFragment>().requireView() as RecyclerView
        awaitUntil("the part returned before") { sentOut.adapter!!.itemCount == 1 }
        // the header of the ticket's group and 90002, received by the engineer
        awaitUntil("the received part") { received.adapter!!.itemCount == 2 }
        DataBindingUtil.getBinding<PartManagementItemBinding>(received.row(1))!!.cancelButton.performClick()

        val dialog = DataBindingUtil.getBinding<AbstractReturnPartBinding>(main.fragment<PartReturnDialog>().requireView())!!
        awaitUntil("the carrier's fields") { dialog.recyclerViewReturnPartConfig.adapter!!.itemCount == 2 }
        DataBindingUtil.getBinding<CarrierFieldBaseBinding>(dialog.recyclerViewReturnPartConfig.row(0))!!.carrierFieldInputField.setText("TRACK12345")
        dialog.buttonPartReturnOk.performClick()
        awaitUntil("the part to be sent out") { sentOut.adapter!!.itemCount == 2 }
        main.sync()

        val sent = BackendServer.running().received("partReturned").single().asJsonObject
        assertEquals("90002", sent["posIdentList"].asJsonArray.single().asString)
        val tracking = sent["trackingRef"].asJsonObject
        assertEquals(1, tracking["carrier_id"].asInt)
        assertEquals("TRACK12345", tracking["parameters"].asJsonArray.single { it.asJsonObject["id"].asInt == 11 }.asJsonObject["value"].asString)
    }
}
