/*
 * Extends TicketBase with a project name fixed at construction and passes the last-modified time
 * on to the base constructor.
 */
package app.ticket;

import app.update.AppInfoModel;
import java.util.Calendar;

public final class ProjectTicket extends TicketBase implements AppInfoModel
{
    private final String project;
    
    public ProjectTicket(String project, Calendar lastModified) {
        super(lastModified);
        this.project = project;
    }
    
    public final String getProject() {
        return this.project;
    }
}
