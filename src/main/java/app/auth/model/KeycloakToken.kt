/*
 * Holds the claims of a parsed Keycloak access token: Gson fills each field from the JSON key
 * named in its @SerializedName, and a key missing from the JSON leaves the field at its
 * initializer. Role lists sit in nested holders: RealmAccess for realm roles, and ResourceAccess
 * with one holder per client key, each wrapping a nullable roles array. Every class overrides
 * equals and hashCode so that arrays compare by content rather than by reference, and the nested
 * holders fold into the outer token's comparison and hash. Only name, employeeNumber,
 * preferredUsername, givenName, familyName and email can be read from outside.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName
import java.util.Arrays

class KeycloakToken {
    /**
     * jwtId, issuer, subject, type, authorizedParty and authContextClass are lateinit with no
     * default, so each must be present in the parsed JSON before equals or hashCode run; reading
     * an unset lateinit property throws UninitializedPropertyAccessException.
     */
    @SerializedName("jti") private lateinit var jwtId: String
    /**
     * Time claims are kept as plain Int values and compared and hashed as integers; a claim
     * missing from the JSON leaves 0.
     */
    @SerializedName("exp") private var expiration: Int = 0
    @SerializedName("nbf") private var notBefore: Int = 0
    @SerializedName("iat") private var issuedAt: Int = 0
    @SerializedName("iss") private lateinit var issuer: String
    @SerializedName("sub") private lateinit var subject: String
    @SerializedName("typ") private lateinit var type:String
    @SerializedName("azp") private lateinit var authorizedParty:String
    @SerializedName("auth_time") private var authTime:Int=0
    @SerializedName("session_state") private var sessionState: String = ""
    @SerializedName("acr") private lateinit var authContextClass: String
    @SerializedName("client_session") private var clientSession: String?=null
    /**
     * Elements are typed Any, so Gson picks each element's type from the JSON value itself; equals
     * and hashCode go through contentEquals and contentHashCode, which also accept a null array.
     */
    @SerializedName("allowedorigins")private  var allowedOrigins: Array<Any>?=null
    @SerializedName("realm_access") private  var realmAccess: RealmAccess?=null
    /**
     * Null when the token has no resource_access object; equals treats two nulls as equal, and
     * hashCode adds 0 for null.
     */
    @SerializedName("resource_access") private  var resourceAccess: ResourceAccess?=null
    @SerializedName("name") var name:String = ""
    @SerializedName("employee_number") var employeeNumber:String = ""
    @SerializedName("company") private  var company:String = ""
    @SerializedName("preferred_username") var preferredUsername: String = ""
    @SerializedName("given_name")   var givenName: String = ""
    @SerializedName("family_name")  var familyName: String = ""
    @SerializedName("email")  var email: String = ""


    /**
     * Holds realm-level roles; two instances are equal when their roles arrays hold the same
     * strings in the same order, or when both arrays are null.
     */
    class RealmAccess {
        @SerializedName("roles") private var roles: Array<String>?=null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RealmAccess

            // contentEquals compares element by element; plain != on arrays would compare
            // references, so two separately parsed tokens would never be equal.
            if (!roles.contentEquals(other.roles)) return false

            return true
        }

        override fun hashCode(): Int {
            // A null array hashes to 0 and an empty one to 1, which keeps the hash consistent with
            // contentEquals, since that also tells null and empty apart.
            return roles.contentHashCode()
        }

        override fun toString(): String {
            return "RealmAccess(roles=${Arrays.toString(roles)})"
        }


    }
    /**
     * Has one field per client key under resource_access; keys the JSON lacks stay null, and Gson
     * skips any client key not declared here.
     */
    class ResourceAccess {
        @SerializedName("vanStock") private  var vanStock: VanStock? = null
        @SerializedName("myticketsapproval") private  var myTicketsApproval: TicketsApproval? = null
        @SerializedName("itToolleeWebUi") private  var itToolleeWebUi: ItToolleeWebUi? = null
        @SerializedName("account") private  var account: Account? = null
        @SerializedName("itTooleeConstant") private  var itTooleeConstant: ItTooleeConstant? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Uses an is-check where the other classes compare javaClass; Kotlin classes are final
            // by default, so both checks accept only ResourceAccess instances.
            if (other !is ResourceAccess) return false

            if (vanStock != other.vanStock) return false
            if (myTicketsApproval != other.myTicketsApproval) return false
            if (itToolleeWebUi != other.itToolleeWebUi) return false
            if (account != other.account) return false
            if (itTooleeConstant != other.itTooleeConstant) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields with multiplier 31 and counts null as 0: if only vanStock is set
            // and hashes to 1, the result goes 1, 31, 961, 29791, 923521.
            var result = vanStock?.hashCode() ?: 0
            result = 31 * result + (myTicketsApproval?.hashCode() ?: 0)
            result = 31 * result + (itToolleeWebUi?.hashCode() ?: 0)
            result = 31 * result + (account?.hashCode() ?: 0)
            result = 31 * result + (itTooleeConstant?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ResourceAccess(vanStock=$vanStock, myticketsapproval=$myTicketsApproval, itToolleeWebUi=$itToolleeWebUi, account=$account, itTooleeConstant=$itTooleeConstant)"
        }

    }

    /**
     * VanStock, TicketsApproval, ItToolleeWebUi, Account and ItTooleeConstant share one shape: a
     * nullable roles array with content-based equals, hashCode and toString.
     */
    class VanStock {
        @SerializedName("roles") private  var roles: Array<String>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as VanStock

            if (!roles.contentEquals(other.roles)) return false

            return true
        }

        override fun hashCode(): Int {
            return roles.contentHashCode()
        }

        override fun toString(): String {
            // Arrays.toString prints the elements in brackets, or the text null when roles is
            // null.
            return "VanStock(roles=${Arrays.toString(roles)})"
        }

    }

    class TicketsApproval {
        @SerializedName("roles") private var roles: Array<String>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TicketsApproval

            if (!roles.contentEquals(other.roles)) return false

            return true
        }

        override fun hashCode(): Int {
            return roles.contentHashCode()
        }

        override fun toString(): String {
            return "TicketsApproval(roles=${Arrays.toString(roles)})"
        }


    }

    class ItToolleeWebUi {
        @SerializedName("roles") private  var roles: Array<String>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ItToolleeWebUi

            if (!roles.contentEquals(other.roles)) return false

            return true
        }

        override fun hashCode(): Int {
            return roles.contentHashCode()
        }

        override fun toString(): String {
            return "ItToolleeWebUi(roles=${Arrays.toString(roles)})"
        }

    }

    class Account {
        @SerializedName("roles") private  var roles: Array<String>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Account

            if (!roles.contentEquals(other.roles)) return false

            return true
        }

        override fun hashCode(): Int {
            return roles.contentHashCode()
        }

        override fun toString(): String {
            return "Account(roles=${Arrays.toString(roles)})"
        }

    }

    class ItTooleeConstant {
        @SerializedName("roles") private  var roles: Array<String>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ItTooleeConstant

            if (!roles.contentEquals(other.roles)) return false

            return true
        }

        override fun hashCode(): Int {
            return roles.contentHashCode()
        }

        override fun toString(): String {
            return "ItTooleeConstant(roles=${Arrays.toString(roles)})"
        }

    }

    /**
     * Compares all 22 claim fields: arrays by content, nested holders through their own equals,
     * and everything else with ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as KeycloakToken

        if (jwtId != other.jwtId) return false
        if (expiration != other.expiration) return false
        if (notBefore != other.notBefore) return false
        if (issuedAt != other.issuedAt) return false
        if (issuer != other.issuer) return false
        if (subject != other.subject) return false
        if (type != other.type) return false
        if (authorizedParty != other.authorizedParty) return false
        if (authTime != other.authTime) return false
        if (sessionState != other.sessionState) return false
        if (authContextClass != other.authContextClass) return false
        if (clientSession != other.clientSession) return false
        if (!allowedOrigins.contentEquals(other.allowedOrigins)) return false
        if (realmAccess != other.realmAccess) return false
        if (resourceAccess != other.resourceAccess) return false
        if (name != other.name) return false
        if (employeeNumber != other.employeeNumber) return false
        if (company != other.company) return false
        if (preferredUsername != other.preferredUsername) return false
        if (givenName != other.givenName) return false
        if (familyName != other.familyName) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds all fields in declaration order with multiplier 31; Int claims are added as they
        // are, a nullable field adds 0 when null, and Int overflow simply wraps around.
        var result = jwtId.hashCode()
        result = 31 * result + expiration
        result = 31 * result + notBefore
        result = 31 * result + issuedAt
        result = 31 * result + issuer.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + authorizedParty.hashCode()
        result = 31 * result + authTime
        result = 31 * result + sessionState.hashCode()
        result = 31 * result + authContextClass.hashCode()
        result = 31 * result + (clientSession?.hashCode() ?: 0)
        result = 31 * result + allowedOrigins.contentHashCode()
        result = 31 * result + (realmAccess?.hashCode() ?: 0)
        result = 31 * result + (resourceAccess?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + employeeNumber.hashCode()
        result = 31 * result + company.hashCode()
        result = 31 * result + preferredUsername.hashCode()
        result = 31 * result + givenName.hashCode()
        result = 31 * result + familyName.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only some of the claims and none of the lateinit ones, so it still works when
        // those were never set; labels follow the JSON keys, and the nested holders print through
        // their own toString.
        return "KeyCloakToken(auth_time=$authTime, session_state='$sessionState', client_session='$clientSession', realm_access=$realmAccess, resource_access=$resourceAccess, name='$name', employee_number='$employeeNumber', company='$company', preferred_username='$preferredUsername', given_name='$givenName', family_name='$familyName', email='$email')"
    }

}
