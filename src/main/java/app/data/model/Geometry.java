package app.data.model;

public class Geometry {

    public final int teamsCount;
    public final int firstPosition;
    public final int firstTeamId;
    public final int secondPosition;

    /**
     * The fifth argument, the second team's id, is not kept; the other four are stored in the
     * order teams count, first position, first team id, second position.
     */
    public Geometry(int teamsCount, int firstPosition, int firstTeamId, int secondPosition, int secondTeamId) {
        this.teamsCount = teamsCount;
        this.firstPosition = firstPosition;
        this.firstTeamId = firstTeamId;
        this.secondPosition = secondPosition;
    }
}
