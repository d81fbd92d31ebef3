/*
 * Derives status flags for a Part2 from its local engineer status, its carrier configuration and
 * its defect fields. The parse methods turn raw fields into enum values, and an empty text or a
 * zero code yields null. hasValidReturnReason, hasDefectClassification and isPendingReturnAction
 * are built on top of those parse results. toValueArray flattens a part into a fixed-order array
 * that isSameAs compares element by element.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import com.jaldelin.applicationservice.domain.part.configuration.Carrier;

import app.part.model.EngineerStatus;
import app.part.model.FaultCategory;
import app.part.model.GsemTypeId;
import app.part.model.Part2;
import app.part.model.PartUsage;

import kotlin.ranges.IntRange;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class PartStatusChecks {

  private static final IntRange percentRange = new IntRange(1, 100);

  /**
   * Returns true as soon as one carrier reports getAvailableLater, and stops iterating there. An
   * empty collection returns false right away.
   */
  public static final boolean hasDefectiveCarrier(Part2 $this$hasDefectiveCarrier) {
    Iterable<Carrier> from = $this$hasDefectiveCarrier.getCarriersConfiguration();
    boolean z = false;
    if ((from instanceof Collection) && ((Collection) from).isEmpty()) {
      return false;
    } else {
      Iterator iterator = from.iterator();
      while (true) {
        if (!iterator.hasNext()) {
          break;
        }

        if (((Carrier) iterator.next()).getAvailableLater()) {
          z = true;
          break;
        }
      }
    }
    return z;
  }

  /**
   * z starts true and is cleared only when the loop runs out without a match. The first carrier
   * that is available on site and not available later ends the loop with true, and an empty
   * collection gives false.
   */
  public static final boolean hasCarrierNeedingAction(Part2 $this$hasCarrierNeedingAction) {
    Iterable<Carrier> from = $this$hasCarrierNeedingAction.getCarriersConfiguration();
    boolean z = true;
    if ((from instanceof Collection) && ((Collection) from).isEmpty()) {
      return false;
    } else {
      Iterator iterator = from.iterator();
      while (true) {
        if (!iterator.hasNext()) {
          z = false;
          break;
        }

        Carrier element = (Carrier) iterator.next();
        if (element.getAvailableOnsite() && !element.getAvailableLater()) {
          break;
        }
      }
    }
    return z;
  }

  /**
   * All four checks must pass, and && short-circuits so carriers are only walked for a received
   * part. Example: a received part with carriers [on site and not later, later] gives true, but
   * with only the first carrier it gives false because no carrier is available later.
   */
  public static final boolean isReadyToReturn(Part2 $this$isReadyToReturn) {
    if (isReceivedByEngineer($this$isReadyToReturn) && !isReturnedByEngineer(
        $this$isReadyToReturn) && hasCarrierNeedingAction($this$isReadyToReturn)
        && hasDefectiveCarrier($this$isReadyToReturn)) {
      return true;
    }
    return false;
  }

  public static final boolean isReceivedByEngineer(Part2 $this$isReceivedByEngineer) {
    return $this$isReceivedByEngineer.getLocalStatus() == EngineerStatus.ReceivedByEngineer;
  }

  /**
   * Uses the same carrier test as hasCarrierNeedingAction, but without the empty-collection
   * shortcut. The loop itself returns false when it finds no match.
   */
  public static final boolean containsPendingCarrier(Part2 $this$containsPendingCarrier) {
    Iterable $this$find$iv = $this$containsPendingCarrier.getCarriersConfiguration();
    boolean z = false;
    Iterator iterator = $this$find$iv.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        return false;
      }

      Object element$iv = iterator.next();
      Carrier carrier = (Carrier) element$iv;

      boolean z2 = false;
      if (carrier.getAvailableOnsite() && !carrier.getAvailableLater()) {
        z2 = true;
      }
      if (z2) {
        z = true;
        break;
      }
    }
    return z;
  }

  /**
   * A part with no defect status has nothing to check, so it passes. Every status other than DOA
   * and NonDefective also passes.
   */
  public static final boolean hasValidReturnReason(Part2 $this$hasValidReturnReason) {
    GsemTypeId status = parseDefectStatus($this$hasValidReturnReason);
    if (status == null) {
      return true;
    }

    // DOA parts need a fault category, non-defective parts need a defect subcategory
    switch (status) {
      case DOA:
        return parseDefectReason($this$hasValidReturnReason) != null;
      case NonDefective:
        return parseDefectSubcategory($this$hasValidReturnReason) != null;
      default:
        return true;
    }
  }

  /**
   * A classified part is pending unless it is both received and holds a pending carrier. Example:
   * a classified part that is received but has no on-site, not-later carrier is still pending.
   */
  public static final boolean isPendingReturnAction(Part2 $this$isPendingReturnAction) {
    return hasDefectClassification($this$isPendingReturnAction) && !(
        containsPendingCarrier($this$isPendingReturnAction) && isReceivedByEngineer(
            $this$isPendingReturnAction));
  }

  /**
   * Both calls parse the defect code. Because the status is non-null here, hasValidReturnReason
   * always reaches its switch.
   */
  public static final boolean hasDefectClassification(Part2 $this$hasDefectClassification) {
    return parseDefectStatus($this$hasDefectClassification) != null && hasValidReturnReason(
        $this$hasDefectClassification);
  }

  /**
   * Joins the pickup name, street, zip and city into one string. A newline follows a non-empty
   * pickup name, and a space goes before zip or city only when the preceding field is non-empty.
   * Example: "Depot", "Main 1", "12345", "Town" gives "Depot\nMain 1 12345 Town". Empty street and
   * zip with the same name and city give "Depot\nTown".
   */
  public static final String buildDescription(Part2 $this$buildDescription) {
    String street = $this$buildDescription.getStreet();
    String zip = $this$buildDescription.getZip();
    String city = $this$buildDescription.getCity();

    StringBuilder sb = new StringBuilder($this$buildDescription.getPudoName());
    sb.append((sb.length() > 0) ? "\n" + street : street);
    sb.append((sb.length() > 0 && street.length() > 0) ? " " + zip : zip);
    sb.append((sb.length() > 0 && zip.length() > 0) ? " " + city : city);
    String result = sb.toString();
    return result;
  }

  /**
   * An empty feedback text means no reason, and fromDescription is not called.
   */
  public static final FaultCategory parseDefectReason(Part2 $this$parseDefectReason) {
    boolean z = $this$parseDefectReason.getFeedbackDesc().length() == 0;
    FaultCategory faultCategory = null;
    // Any non-empty text is handed to fromDescription, and its result is returned unchanged.
    if (!z) {
      faultCategory = FaultCategory.Companion.fromDescription($this$parseDefectReason.getFeedbackDesc());
    }
    return faultCategory;
  }

  public static final PartUsage parseDefectSubcategory(Part2 $this$parseDefectSubcategory) {
    // An empty part-usage string means no subcategory. Otherwise the string goes to
    // fromDescription.
    boolean z = $this$parseDefectSubcategory.getPartUsage().length() == 0;
    PartUsage partDefect = null;
    if (!z) {
      partDefect = PartUsage.Companion.fromDescription($this$parseDefectSubcategory.getPartUsage());
    }
    return partDefect;
  }

  public static final GsemTypeId parseDefectStatus(Part2 $this$parseDefectStatus) {
    // A defect code of 0 means no status is set. Any other code is mapped through fromValue.
    boolean z = $this$parseDefectStatus.getDefectCode() == 0;
    GsemTypeId partCondition = null;
    if (!z) {
      partCondition = GsemTypeId.Companion.fromValue($this$parseDefectStatus.getDefectCode());
    }
    return partCondition;
  }

  /**
   * isSameAs relies on this order and content. Arrays.equals compares these slots pairwise with
   * equals, so adding or removing an entry changes what counts as the same part. The address is
   * compared in its combined buildDescription form.
   */
  public static final Object[] toValueArray(Part2 $this$toValueArray) {
    return new Object[]{
        $this$toValueArray.getArticleNumber(),
        $this$toValueArray.getArticleDescription(),
        $this$toValueArray.isDisabled(),
        $this$toValueArray.getGsemPartStatus(),
        $this$toValueArray.getPartOrderNumber(),
        $this$toValueArray.getCneParent(),
        $this$toValueArray.getCne(),
        $this$toValueArray.getPositionToCall(),
        $this$toValueArray.getTrackingCode(),
        $this$toValueArray.getEntryPosition(),
        $this$toValueArray.getDeliveryDestination(),
        buildDescription($this$toValueArray),
        $this$toValueArray.getPosReturnTracking(),
        $this$toValueArray.getReceivedAmount(),
        $this$toValueArray.getReceivedFlag(),
        $this$toValueArray.getLocalStatus(),
        $this$toValueArray.getUsedCarrier(),
        $this$toValueArray.getCarriers(),
        $this$toValueArray.getExternalPartStatus(),
        $this$toValueArray.getParameters()
    };
  }

  /**
   * Covers both SentToEngineer and NotReceivedByEngineer.
   */
  public static final boolean isSentButNotReceived(Part2 $this$isSentButNotReceived) {
    return $this$isSentButNotReceived.getLocalStatus() == EngineerStatus.SentToEngineer
        || $this$isSentButNotReceived.getLocalStatus() == EngineerStatus.NotReceivedByEngineer;
  }

  public static final boolean isReturnedByEngineer(Part2 $this$isReturnedByEngineer) {
    return $this$isReturnedByEngineer.getLocalStatus() == EngineerStatus.ReturnedByEngineer;
  }

  public static final boolean isSameAs(Part2 $this$isSameAs, Part2 other) {
    return Arrays.equals(toValueArray($this$isSameAs), toValueArray(other));
  }
}
