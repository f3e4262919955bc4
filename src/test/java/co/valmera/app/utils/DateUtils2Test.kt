package co.valmera.app.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

class DateUtils2Test {

    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    /**
     * The zone and locale are fixed so the shown date and month name do not depend on the machine.
     * tearDown puts them back for later tests.
     */
    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun serverUtcTimestampIsShownAsTheLocalDate() {
        // as StudentPaymentsFragment shows a receipt date: 20:00 UTC is already the next day in India
        assertEquals(
            "11 Mar 2024",
            DateUtils2.convertDateFormat("2024-03-10T20:00:00.000Z", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.OUTPUT_DATE_FORMAT)
        )
    }

    @Test
    fun contentDurationBecomesMillis() {
        // DownloadMappers stores a content's duration ("PT1H2M3S" or "HH:mm:ss") in millis
        assertEquals(3_723_000L, DateUtils2.durationToMillis("PT1H2M3S"))
        // 1h 2m 3s is 3723 s, and 00:01:30 is 90 s.
        assertEquals(90_000L, DateUtils2.durationToMillis("00:01:30"))
    }
}
