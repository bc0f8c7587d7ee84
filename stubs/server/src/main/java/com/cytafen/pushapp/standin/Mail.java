// Part of the stand-in for the app's servers (app API, OpenID provider, web portal), for development and tests on
// this machine: one e-mail the app had the server send (POST /api/mail), kept in the outbox instead of being sent.
package com.cytafen.pushapp.standin;

import com.google.gson.JsonObject;

/**
 * @param sender           the login of the user whose token sent it
 * @param attachmentBase64 the form's magicMergeState, the attachment in Base64
 * @param attachmentText   the attachment decoded as UTF-8 (the ICS text for a shift plan)
 */
public record Mail(String id, String sentAt, String sender, String serverSenderIdentifier, String serverSenderEmail,
                   String receiver, String subject, String emailType, String platformName, String template,
                   String attachmentName, String attachmentType, String attachmentBase64, String attachmentText) {

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("sentAt", sentAt);
        o.addProperty("sender", sender);
        o.addProperty("serverSenderIdentifier", serverSenderIdentifier);
        o.addProperty("serverSenderEmail", serverSenderEmail);
        o.addProperty("receiver", receiver);
        o.addProperty("subject", subject);
        o.addProperty("emailType", emailType);
        o.addProperty("platformName", platformName);
        o.addProperty("template", template);
        o.addProperty("attachmentName", attachmentName);
        o.addProperty("attachmentType", attachmentType);
        o.addProperty("attachmentBase64", attachmentBase64);
        o.addProperty("attachmentText", attachmentText);
        return o;
    }
}
