// Stand-in for the push SDK's influence channel: what an influence came through.
package unnamed;

public enum InfluenceChannel {
    IAM,
    NOTIFICATION,
}
