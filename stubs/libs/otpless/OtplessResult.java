package otpless;

/**
 * Stand-in for the OTPless SDK's sign-in result, which no registry serves. With this stand-in no OTPless
 * (WhatsApp) sign-in happens, so the app only ever holds none (the user declined); whatsappId is the
 * field the app reads.
 */
public class OtplessResult {
    public String whatsappId;
}
